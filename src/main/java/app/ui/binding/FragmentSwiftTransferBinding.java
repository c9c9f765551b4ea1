/*
 * Binds the views of a transfer details layout by id in the private constructor and exposes them
 * as final public fields; bind is the only factory and getRoot returns the view it was given. The
 * fields cover the beneficiary summary and details, the purpose dropdown, the currency picker row,
 * and paired amount inputs in the chosen currency and in rupees. They also include three
 * dropdowns, each with its TextInputLayout wrapper, and the proceed button. Lookups are unchecked,
 * so a missing id leaves a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import org.fenvaren.forex.R;

/**
 * Views of fragment_swift_transfer, found by id as a generated view binding finds them.
 */
public final class FragmentSwiftTransferBinding {
    /**
     * Typed as plain View, so no cast is made and a root of any view type is accepted.
     */
    public final View root;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivArrowImage;
    public final AppCompatImageView ivArrow;
    public final TypefacedTextView tvBeneficiaryName;
    public final LinearLayout llBeneficiaryDetails;
    public final TypefacedTextView tvBeneficiaryAddress;
    public final TypefacedTextView tvCountryValue;
    public final TypefacedTextView tvBenBankVal;
    public final TypefacedTextView tvBenBankBranchValue;
    public final TypefacedTextView tvBenBankAccnoValue;
    public final TypefacedTextView tvBenBankAdressValue;
    public final TypefacedTextView tvBenSortCodeValue;
    /**
     * The purpose dropdown has no TextInputLayout field here, unlike relationship, fund source and
     * handling charge, so this binding offers no wrapper to show an error for it.
     */
    public final MaterialAutoCompleteTextView spinnerTransferPurpose;
    public final RelativeLayout rlSelectCurrency;
    public final AppCompatImageView imgFlagOther;
    public final TypefacedTextView tvCurrencyCode;
    public final TypefacedTextView tvCurrencyName;
    public final TypefacedTextView tvCurrencyCharge;
    /**
     * The two amount inputs are separate fields, one for the chosen currency and one for rupees;
     * this binding does nothing to keep their values in step.
     */
    public final CustomTextInputEditText etChosenCurrency;
    public final CustomTextInputEditText etIndianRupee;
    public final TypefacedTextView fcAmountText;
    public final TypefacedTextView lcAmountText;
    public final TextInputLayout tilRelationShip;
    public final MaterialAutoCompleteTextView spinnerRelationship;
    public final TextInputLayout tilFundSource;
    public final MaterialAutoCompleteTextView spinnerFundSource;
    public final TextInputLayout tilHandlingCharge;
    public final MaterialAutoCompleteTextView spinnerHandlingCharge;
    public final ConstraintLayout clBtnProceed;

    /**
     * Every lookup searches root's whole subtree; a null root throws NullPointerException at the
     * first findViewById, after root itself has been stored.
     */
    private FragmentSwiftTransferBinding(View root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.ivArrowImage = root.findViewById(R.id.iv_arrow_image);
        this.ivArrow = root.findViewById(R.id.iv_arrow);
        this.tvBeneficiaryName = root.findViewById(R.id.tv_beneficiary_name);
        this.llBeneficiaryDetails = root.findViewById(R.id.ll_beneficiary_details);
        this.tvBeneficiaryAddress = root.findViewById(R.id.tv_beneficiary_address);
        this.tvCountryValue = root.findViewById(R.id.tv_country_value);
        this.tvBenBankVal = root.findViewById(R.id.tv_ben_bank_val);
        this.tvBenBankBranchValue = root.findViewById(R.id.tv_ben_bank_branch_value);
        this.tvBenBankAccnoValue = root.findViewById(R.id.tv_ben_bank_accno_value);
        this.tvBenBankAdressValue = root.findViewById(R.id.tv_ben_bank_adress_value);
        this.tvBenSortCodeValue = root.findViewById(R.id.tv_ben_sort_code_value);
        this.spinnerTransferPurpose = root.findViewById(R.id.spinner_transfer_purpose);
        this.rlSelectCurrency = root.findViewById(R.id.rl_select_currency);
        this.imgFlagOther = root.findViewById(R.id.img_flag_other);
        this.tvCurrencyCode = root.findViewById(R.id.tv_currency_code);
        this.tvCurrencyName = root.findViewById(R.id.tv_currency_name);
        this.tvCurrencyCharge = root.findViewById(R.id.tv_currency_charge);
        this.etChosenCurrency = root.findViewById(R.id.et_chosen_currency);
        this.etIndianRupee = root.findViewById(R.id.et_indian_rupee);
        this.fcAmountText = root.findViewById(R.id.fc_amount_text);
        this.lcAmountText = root.findViewById(R.id.lc_amount_text);
        this.tilRelationShip = root.findViewById(R.id.til_relation_ship);
        this.spinnerRelationship = root.findViewById(R.id.spinner_relationship);
        this.tilFundSource = root.findViewById(R.id.til_fund_source);
        this.spinnerFundSource = root.findViewById(R.id.spinner_fund_source);
        this.tilHandlingCharge = root.findViewById(R.id.til_handling_charge);
        this.spinnerHandlingCharge = root.findViewById(R.id.spinner_handling_charge);
        this.clBtnProceed = root.findViewById(R.id.cl_btn_proceed);
    }

    /**
     * Passes the view straight through, with no type check and no null check on any found view.
     */
    public static FragmentSwiftTransferBinding bind(View root) {
        return new FragmentSwiftTransferBinding(root);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public View getRoot() {
        return root;
    }
}
