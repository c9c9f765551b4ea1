/*
 * Collects the summary screen's views in one pass when bind is handed the inflated root. The root
 * must be a ConstraintLayout, because the cast fails otherwise. The toolbar is bound as its own
 * nested binding from its included view. Every other field is filled by findViewById, which yields
 * null for an id absent from the layout.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.ui.binding.ToolbarBelbeRenBinding;

/**
 * View binding of fragment_summary_details: the travel dates and country, the travellers with
 * their documents, the four payment options (full, minimum, custom amount, pay at the branch)
 * with their amounts and ticks, the SWIFT note and the pay button.
 */
public final class FragmentSummaryDetailsBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding, so the toolbar's own views are reached through it rather than through this
     * class.
     */
    public final ToolbarBelbeRenBinding toolbarBelbeRen;
    public final AppCompatEditText etDateDeparture;
    public final AppCompatEditText etDateArrival;
    public final AutoCompleteTextView spinnerCountry;
    public final RecyclerView rvTravellerList;
    /**
     * Each payment option is a group of a container, a tick image and an amount text. The custom
     * option has an edit text where the others show an amount.
     */
    public final ConstraintLayout clFullAmountContainer;
    public final AppCompatImageView ivSelectedPayment;
    public final TypefacedTextView tvAmountValue;
    public final ConstraintLayout clMinimumAmountContainer;
    public final AppCompatImageView ivSelectedPaymentMin;
    public final TypefacedTextView tvAmountValueMin;
    public final ConstraintLayout clCustomAmountContainer;
    public final AppCompatImageView ivSelectedPaymentCustom;
    public final AppCompatEditText etCustomAmount;
    public final ConstraintLayout clFullAmountBranchPayContainer;
    public final AppCompatImageView ivSelectedBranchPayPayment;
    public final TypefacedTextView tvAmountBranchPayValue;
    public final ConstraintLayout cardWarningNotvarified;
    /**
     * clBtnPay is the button's container and tvPay a separate text view, so the click target and
     * the label are two fields.
     */
    public final ConstraintLayout clBtnPay;
    public final TypefacedTextView tvPay;

    private FragmentSummaryDetailsBinding(View view) {
        // Casting here means a wrong root type fails while the binding is built, before any field
        // is set.
        this.root = (ConstraintLayout) view;
        // The include's id is looked up on the root, and the view found is handed to the toolbar
        // binding's own bind.
        this.toolbarBelbeRen = ToolbarBelbeRenBinding.bind(view.findViewById(R.id.toolbar_belberen));
        this.etDateDeparture = view.findViewById(R.id.et_date_departure);
        this.etDateArrival = view.findViewById(R.id.et_date_arrival);
        this.spinnerCountry = view.findViewById(R.id.spinner_country);
        this.rvTravellerList = view.findViewById(R.id.rv_traveller_list);
        this.clFullAmountContainer = view.findViewById(R.id.cl_full_amount_container);
        this.ivSelectedPayment = view.findViewById(R.id.iv_selected_payment);
        this.tvAmountValue = view.findViewById(R.id.tv_amount_value);
        this.clMinimumAmountContainer = view.findViewById(R.id.cl_minimum_amount_container);
        this.ivSelectedPaymentMin = view.findViewById(R.id.iv_selected_payment_min);
        this.tvAmountValueMin = view.findViewById(R.id.tv_amount_value_min);
        this.clCustomAmountContainer = view.findViewById(R.id.cl_custom_amount_container);
        this.ivSelectedPaymentCustom = view.findViewById(R.id.iv_selected_payment_custom);
        this.etCustomAmount = view.findViewById(R.id.et_custom_amount);
        this.clFullAmountBranchPayContainer = view.findViewById(R.id.cl_full_amount_branch_pay_container);
        this.ivSelectedBranchPayPayment = view.findViewById(R.id.iv_selected_branch_pay_payment);
        this.tvAmountBranchPayValue = view.findViewById(R.id.tv_amount_branch_pay_value);
        this.cardWarningNotvarified = view.findViewById(R.id.card_warning_notvarified);
        this.clBtnPay = view.findViewById(R.id.cl_btn_pay);
        this.tvPay = view.findViewById(R.id.tv_pay);
    }

    public static FragmentSummaryDetailsBinding bind(View view) {
        return new FragmentSummaryDetailsBinding(view);
    }
}
