/*
 * Holds the views of one order card in the orders list, from the root card down to the amount,
 * currency, date, order id and status texts, so a list adapter can fill a row without repeated
 * lookups. It implements ViewBinding, so code that accepts any binding can reach the row through
 * getRoot. All fields are final and set once by the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of card_my_orders_layout (one order card of the orders list). */
public final class OrderCardBinding implements ViewBinding {
    /**
     * Root of the row; getRoot hands back this same object, the constructor's first argument.
     */
    public final MaterialCardView rootView;
    /**
     * The reorder action is a text view rather than a button, so its click listener is set on it
     * like on any view.
     */
    public final AppCompatTextView btnReOrder;
    /**
     * Stored apart from rootView; the constructor takes both and does not require them to be
     * different views.
     */
    public final MaterialCardView cardOrder;
    public final ConstraintLayout clAmountDetails;
    public final ConstraintLayout clBottomSection;
    public final ConstraintLayout clPendingAmountContainer;
    public final AppCompatTextView tvAdvancePaidValue;
    public final AppCompatTextView tvAmountPendingValue;
    public final TypefacedTextView tvAmountValue;
    public final AppCompatTextView tvCurrencyTypeValue;
    public final TypefacedTextView tvOrderId;
    public final TypefacedTextView tvStatusMessage;
    public final AppCompatTextView tvTransactionDateValue;

    /**
     * Thirteen views stored by position; several arguments share a type, so swapping two of them
     * compiles and binds the wrong view.
     */
    public OrderCardBinding(MaterialCardView rootView, AppCompatTextView btnReOrder, MaterialCardView cardOrder,
                            ConstraintLayout clAmountDetails, ConstraintLayout clBottomSection,
                            ConstraintLayout clPendingAmountContainer, AppCompatTextView tvAdvancePaidValue,
                            AppCompatTextView tvAmountPendingValue, TypefacedTextView tvAmountValue,
                            AppCompatTextView tvCurrencyTypeValue, TypefacedTextView tvOrderId,
                            TypefacedTextView tvStatusMessage, AppCompatTextView tvTransactionDateValue) {
        this.rootView = rootView;
        this.btnReOrder = btnReOrder;
        this.cardOrder = cardOrder;
        this.clAmountDetails = clAmountDetails;
        this.clBottomSection = clBottomSection;
        this.clPendingAmountContainer = clPendingAmountContainer;
        this.tvAdvancePaidValue = tvAdvancePaidValue;
        this.tvAmountPendingValue = tvAmountPendingValue;
        this.tvAmountValue = tvAmountValue;
        this.tvCurrencyTypeValue = tvCurrencyTypeValue;
        this.tvOrderId = tvOrderId;
        this.tvStatusMessage = tvStatusMessage;
        this.tvTransactionDateValue = tvTransactionDateValue;
    }

    /**
     * Covariant return type, so callers get a MaterialCardView without casting.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
