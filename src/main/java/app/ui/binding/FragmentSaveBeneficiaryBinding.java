/*
 * Looks up the beneficiary form's views in its protected constructor, from the root given to bind,
 * and keeps them in final fields. The constructor is protected and the class is not final, so a
 * subclass such as EditBeneficiaryBinding can reuse the same lookups for a layout with these ids.
 * getRoot returns the root as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Views of fragment_save_beneficiary, found by id as a generated view binding finds them.
 */
public class FragmentSaveBeneficiaryBinding {
    /**
     * Kept as a plain View and never cast, so any view type is accepted as the root.
     */
    public final View root;
    public final AppCompatImageView ivBack;
    public final ConstraintLayout clBtnSaveBeneficiary;
    public final MaterialAutoCompleteTextView spinnerCountry;
    public final CustomTextInputEditText etBeneficiaryName;
    public final CustomTextInputEditText etBenAddressOne;
    public final CustomTextInputEditText etBenAddressTwo;
    public final CustomTextInputEditText etBenBankAccount;
    public final CustomTextInputEditText etBenBankName;
    public final CustomTextInputEditText etBenBankBranch;
    public final CustomTextInputEditText etBankAddressOne;
    public final CustomTextInputEditText etBankAddressTwo;
    public final CustomTextInputEditText etSwiftCode;
    public final CustomTextInputEditText etIbanNo;
    public final CustomTextInputEditText etSortCode;

    /**
     * Runs plain findViewById for each id with no null check. An id absent from root's tree leaves
     * that field null instead of throwing.
     */
    protected FragmentSaveBeneficiaryBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        clBtnSaveBeneficiary = root.findViewById(R.id.cl_btn_save_beneficiary);
        spinnerCountry = root.findViewById(R.id.spinner_country);
        etBeneficiaryName = root.findViewById(R.id.et_beneficiary_name);
        etBenAddressOne = root.findViewById(R.id.et_ben_address_one);
        etBenAddressTwo = root.findViewById(R.id.et_ben_address_two);
        etBenBankAccount = root.findViewById(R.id.et_ben_bank_account);
        etBenBankName = root.findViewById(R.id.et_ben_bank_name);
        etBenBankBranch = root.findViewById(R.id.et_ben_bank_branch);
        etBankAddressOne = root.findViewById(R.id.et_bank_address_one);
        etBankAddressTwo = root.findViewById(R.id.et_bank_address_two);
        etSwiftCode = root.findViewById(R.id.et_swift_code);
        etIbanNo = root.findViewById(R.id.et_iban_no);
        etSortCode = root.findViewById(R.id.et_sort_code);
    }

    /**
     * Always creates a FragmentSaveBeneficiaryBinding. A subclass needs its own bind to return its
     * own type.
     */
    public static FragmentSaveBeneficiaryBinding bind(View root) {
        return new FragmentSaveBeneficiaryBinding(root);
    }

    /**
     * Returns the exact root that was passed to bind.
     */
    public View getRoot() {
        return root;
    }
}
