/*
 * Holds references to the views of one payment-attempt card, so the code that fills them needs no
 * id lookups. This class has no inflate or bind factory. The constructor is public and takes every
 * view from the caller. getRoot returns rootView, the top view of the layout.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of card_transaction_history_layout (one payment attempt of an order). */
public final class CardTransactionHistoryLayoutBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot().
     */
    public final MaterialCardView rootView;
    /**
     * Has the same type as rootView but is stored separately. Whether the two are one view depends
     * on what the caller passes.
     */
    public final MaterialCardView cardView;
    public final ConstraintLayout clBottomSection;
    public final ConstraintLayout clDetailsContainer;
    public final ConstraintLayout clPaymentAmountContainer;
    public final TypefacedTextView tvDateValue;
    public final TypefacedTextView tvPaymentAmountHint;
    public final TypefacedTextView tvPaymentStatus;
    public final TypefacedTextView tvRefNo;
    public final TypefacedTextView tvTransactionAmount;

    /**
     * Only stores the references it is given. No view is looked up or checked here, so a null
     * argument is kept as it is.
     */
    public CardTransactionHistoryLayoutBinding(MaterialCardView rootView, MaterialCardView cardView,
                                               ConstraintLayout clBottomSection, ConstraintLayout clDetailsContainer,
                                               ConstraintLayout clPaymentAmountContainer, TypefacedTextView tvDateValue,
                                               TypefacedTextView tvPaymentAmountHint, TypefacedTextView tvPaymentStatus,
                                               TypefacedTextView tvRefNo, TypefacedTextView tvTransactionAmount) {
        // Every field is final and is set exactly once, here.
        this.rootView = rootView;
        this.cardView = cardView;
        this.clBottomSection = clBottomSection;
        this.clDetailsContainer = clDetailsContainer;
        this.clPaymentAmountContainer = clPaymentAmountContainer;
        this.tvDateValue = tvDateValue;
        this.tvPaymentAmountHint = tvPaymentAmountHint;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvRefNo = tvRefNo;
        this.tvTransactionAmount = tvTransactionAmount;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
