/*
 * Submit handler for the save-beneficiary form. On each click it reads eleven
 * CustomTextInputEditText fields from the fragment's FragmentSaveBeneficiaryBinding and trims each
 * with AppUtils.getTrimmedText. It then hands the results in one positional call to
 * saveBeneficiary on the fragment's view model. The field sequence and checks match the edit
 * form's submit handler; only the binding type differs.
 */
package beneficiary.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FragmentSaveBeneficiaryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import app.coroutines.AppUtils;

public final class SaveBeneficiarySubmitAction extends Lambda implements Function1 {
    /**
     * The only reference kept; the binding and view model are reached through it on each
     * invocation.
     */
    public final SaveBeneficiaryFragment fragment;

    public SaveBeneficiarySubmitAction(SaveBeneficiaryFragment saveBeneficiaryFragment) {
        // Stores the fragment only; no view is touched until invoke.
        super(1);
        this.fragment = saveBeneficiaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only a null check on the clicked View; a non-View argument fails the cast with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FragmentSaveBeneficiaryBinding binding = this.fragment.binding;
        if (binding == null) {
            // Throws UninitializedPropertyAccessException naming binding, so a click with no
            // binding saves nothing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Unreachable; it ends the branch for the compiler.
            throw null;
        }
        CustomTextInputEditText editText = binding.etBeneficiaryName;
        // Throws, with text naming the field, if the binding holds no view for the name field.
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etBeneficiaryName");
        String trimmedText = AppUtils.getTrimmedText(editText);
        // Each field re-reads this.fragment.binding and repeats the null check. A failure partway
        // stops before saveBeneficiary, so no partial save is sent.
        FragmentSaveBeneficiaryBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText2 = binding2.etBenAddressOne;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etBenAddressOne");
        String trimmedText2 = AppUtils.getTrimmedText(editText2);
        FragmentSaveBeneficiaryBinding binding3 = this.fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText3 = binding3.etBenAddressTwo;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etBenAddressTwo");
        String trimmedText3 = AppUtils.getTrimmedText(editText3);
        FragmentSaveBeneficiaryBinding binding4 = this.fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All eleven values share one type, so the compiler cannot catch two fields passed in
        // swapped positions. Keep this sequence aligned with the parameters of saveBeneficiary.
        CustomTextInputEditText editText4 = binding4.etBenBankAccount;
        Intrinsics.checkNotNullExpressionValue(editText4, "binding.etBenBankAccount");
        String trimmedText4 = AppUtils.getTrimmedText(editText4);
        FragmentSaveBeneficiaryBinding binding5 = this.fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText5 = binding5.etBenBankName;
        Intrinsics.checkNotNullExpressionValue(editText5, "binding.etBenBankName");
        String trimmedText5 = AppUtils.getTrimmedText(editText5);
        FragmentSaveBeneficiaryBinding binding6 = this.fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText6 = binding6.etBenBankBranch;
        Intrinsics.checkNotNullExpressionValue(editText6, "binding.etBenBankBranch");
        String trimmedText6 = AppUtils.getTrimmedText(editText6);
        FragmentSaveBeneficiaryBinding binding7 = this.fragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText7 = binding7.etBankAddressOne;
        Intrinsics.checkNotNullExpressionValue(editText7, "binding.etBankAddressOne");
        String trimmedText7 = AppUtils.getTrimmedText(editText7);
        FragmentSaveBeneficiaryBinding binding8 = this.fragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText8 = binding8.etBankAddressTwo;
        Intrinsics.checkNotNullExpressionValue(editText8, "binding.etBankAddressTwo");
        String trimmedText8 = AppUtils.getTrimmedText(editText8);
        FragmentSaveBeneficiaryBinding binding9 = this.fragment.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText9 = binding9.etSwiftCode;
        Intrinsics.checkNotNullExpressionValue(editText9, "binding.etSwiftCode");
        String trimmedText9 = AppUtils.getTrimmedText(editText9);
        FragmentSaveBeneficiaryBinding binding10 = this.fragment.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // etIbanNo is the tenth value read and the tenth argument passed.
        CustomTextInputEditText editText10 = binding10.etIbanNo;
        Intrinsics.checkNotNullExpressionValue(editText10, "binding.etIbanNo");
        String trimmedText10 = AppUtils.getTrimmedText(editText10);
        FragmentSaveBeneficiaryBinding binding11 = this.fragment.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText editText11 = binding11.etSortCode;
        Intrinsics.checkNotNullExpressionValue(editText11, "binding.etSortCode");
        // The sort code text is computed inline as the eleventh argument, after getViewModel() is
        // called. The other ten were read into locals beforehand.
        this.fragment.getViewModel().saveBeneficiary(trimmedText, trimmedText2, trimmedText3, trimmedText4, trimmedText5, trimmedText6, trimmedText7, trimmedText8, trimmedText9, trimmedText10, AppUtils.getTrimmedText(editText11));
        // Any result of saveBeneficiary is dropped; the handler itself always yields Unit.
        return Unit.INSTANCE;
    }
}
