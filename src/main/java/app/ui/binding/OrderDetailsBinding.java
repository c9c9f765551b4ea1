/*
 * Holds every view of the order details screen: back and action controls, rows for advance,
 * remaining, bank charge, nostro and destination amounts, a list view and the A2 form upload card,
 * with one text view per displayed value. The constructor stores its thirty-one arguments in
 * declaration order, and getRoot returns the outermost layout. Screen code fills in values and
 * shows or hides rows through these fields instead of looking views up itself.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of fragment_order_details (one order with its amounts, travellers and A2 upload). */
public final class OrderDetailsBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot; clUiRootView is a separate field and need not be the
     * same view.
     */
    public final ConstraintLayout root;
    /**
     * Order again and transaction history are LinearLayouts used as buttons, so a click listener
     * on either covers everything inside the layout.
     */
    public final LinearLayout btnOrderAgain;
    /**
     * Pay remaining amount is a text view used as a button.
     */
    public final AppCompatTextView btnPayRemainingAmount;
    public final LinearLayout btnTransactionHistory;
    public final ConstraintLayout clUiRootView;
    public final ConstraintLayout clUploadA2Form;
    public final ConstraintLayout clUploadDocCard;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivUploadDoc;
    /**
     * Each ll field is the layout around one amount or destination row, which can be shown or
     * hidden as a unit while the matching tv field carries the value.
     */
    public final LinearLayout llAdvanceAmountView;
    /**
     * Named llBankChargeCharge as it stands; its value text is tvBankChargeValue.
     */
    public final LinearLayout llBankChargeCharge;
    public final LinearLayout llDestinationView;
    public final LinearLayout llNostroCharge;
    public final LinearLayout llRemainingAmountView;
    /**
     * Shows nothing until screen code sets an adapter and layout manager on it; this holder sets
     * neither.
     */
    public final RecyclerView rvOrdersList;
    public final TypefacedTextView tvAdvanceAmountValue;
    public final TypefacedTextView tvArrivalDateValue;
    public final TypefacedTextView tvBankChargeValue;
    public final TypefacedTextView tvBeneficiaryDetails;
    public final TypefacedTextView tvCurrencyTypeValue;
    public final TypefacedTextView tvDepartureDateValue;
    public final TypefacedTextView tvDestinationValue;
    public final TypefacedTextView tvNostroChargeValue;
    public final TypefacedTextView tvOrderId;
    public final TypefacedTextView tvPaymentTypeValue;
    public final TypefacedTextView tvStatusMessage;
    public final TypefacedTextView tvTaxesAndChargesValue;
    public final TypefacedTextView tvTotalValue;
    public final TypefacedTextView tvTransactionDateValue;
    public final TypefacedTextView tvTransactionTypeValue;
    public final TypefacedTextView tvUploadDocFileHint;

    /**
     * Arguments map onto fields purely by position; most share the TypefacedTextView or
     * LinearLayout type, so two swapped arguments compile and put a value in the wrong row.
     */
    public OrderDetailsBinding(ConstraintLayout root, LinearLayout btnOrderAgain, AppCompatTextView btnPayRemainingAmount, LinearLayout btnTransactionHistory, ConstraintLayout clUiRootView, ConstraintLayout clUploadA2Form, ConstraintLayout clUploadDocCard, AppCompatImageView ivBack, AppCompatImageView ivUploadDoc, LinearLayout llAdvanceAmountView, LinearLayout llBankChargeCharge, LinearLayout llDestinationView, LinearLayout llNostroCharge, LinearLayout llRemainingAmountView, RecyclerView rvOrdersList, TypefacedTextView tvAdvanceAmountValue, TypefacedTextView tvArrivalDateValue, TypefacedTextView tvBankChargeValue, TypefacedTextView tvBeneficiaryDetails, TypefacedTextView tvCurrencyTypeValue, TypefacedTextView tvDepartureDateValue, TypefacedTextView tvDestinationValue, TypefacedTextView tvNostroChargeValue, TypefacedTextView tvOrderId, TypefacedTextView tvPaymentTypeValue, TypefacedTextView tvStatusMessage, TypefacedTextView tvTaxesAndChargesValue, TypefacedTextView tvTotalValue, TypefacedTextView tvTransactionDateValue, TypefacedTextView tvTransactionTypeValue, TypefacedTextView tvUploadDocFileHint) {
        this.root = root;
        this.btnOrderAgain = btnOrderAgain;
        this.btnPayRemainingAmount = btnPayRemainingAmount;
        this.btnTransactionHistory = btnTransactionHistory;
        this.clUiRootView = clUiRootView;
        this.clUploadA2Form = clUploadA2Form;
        this.clUploadDocCard = clUploadDocCard;
        this.ivBack = ivBack;
        this.ivUploadDoc = ivUploadDoc;
        this.llAdvanceAmountView = llAdvanceAmountView;
        this.llBankChargeCharge = llBankChargeCharge;
        this.llDestinationView = llDestinationView;
        this.llNostroCharge = llNostroCharge;
        this.llRemainingAmountView = llRemainingAmountView;
        this.rvOrdersList = rvOrdersList;
        this.tvAdvanceAmountValue = tvAdvanceAmountValue;
        this.tvArrivalDateValue = tvArrivalDateValue;
        this.tvBankChargeValue = tvBankChargeValue;
        this.tvBeneficiaryDetails = tvBeneficiaryDetails;
        this.tvCurrencyTypeValue = tvCurrencyTypeValue;
        this.tvDepartureDateValue = tvDepartureDateValue;
        this.tvDestinationValue = tvDestinationValue;
        this.tvNostroChargeValue = tvNostroChargeValue;
        this.tvOrderId = tvOrderId;
        this.tvPaymentTypeValue = tvPaymentTypeValue;
        this.tvStatusMessage = tvStatusMessage;
        this.tvTaxesAndChargesValue = tvTaxesAndChargesValue;
        this.tvTotalValue = tvTotalValue;
        this.tvTransactionDateValue = tvTransactionDateValue;
        this.tvTransactionTypeValue = tvTransactionTypeValue;
        this.tvUploadDocFileHint = tvUploadDocFileHint;
    }

    /**
     * Returns root, so code working with any ViewBinding can attach or measure the whole screen.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
