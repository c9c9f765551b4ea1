/*
 * Click handler that collects the eleven text fields of the edit-beneficiary form and passes them
 * to the fragment's view model in one saveBeneficiary call. Each field is read from the fragment's
 * binding, which is looked up again before every read. Its text is then trimmed by
 * AppUtils.getTrimmedText. The clicked View is only checked for null; nothing else about it is
 * used.
 */
package beneficiary.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EditBeneficiaryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import app.coroutines.AppUtils;

/**
 * Holds no state beyond the fragment, so one instance can serve repeated clicks, and each click
 * reads the fields fresh.
 */
public final class EditBeneficiarySubmitAction extends Lambda implements Function1 {
    /**
     * Read on every click for both the binding and the view model.
     */
    public final EditBeneficiaryFragment fragment;

    /**
     * Keeps the given fragment; nothing is read from it until a click arrives.
     */
    public EditBeneficiarySubmitAction(EditBeneficiaryFragment editBeneficiaryFragment) {
        super(1);
        this.fragment = editBeneficiaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fails if the handler is invoked with null. The cast fails for any argument that is not a
        // View.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        EditBeneficiaryBinding editBeneficiaryBinding = this.fragment.binding;
        if (editBeneficiaryBinding == null) {
            // A null binding throws UninitializedPropertyAccessException before any later field is
            // read or anything is saved.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, since the call above always throws; it only ends the branch for the
            // compiler.
            throw null;
        }
        CustomTextInputEditText customTextInputEditText = editBeneficiaryBinding.etBeneficiaryName;
        // Fails with a message naming the binding field if that view is null.
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText, "binding.etBeneficiaryName");
        String trimmedText = AppUtils.getTrimmedText(customTextInputEditText);
        // The binding is fetched again for each field, so every read goes through the same null
        // check.
        EditBeneficiaryBinding editBeneficiaryBinding2 = this.fragment.binding;
        if (editBeneficiaryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText2 = editBeneficiaryBinding2.etBenAddressOne;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText2, "binding.etBenAddressOne");
        String trimmedText2 = AppUtils.getTrimmedText(customTextInputEditText2);
        EditBeneficiaryBinding editBeneficiaryBinding3 = this.fragment.binding;
        if (editBeneficiaryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText3 = editBeneficiaryBinding3.etBenAddressTwo;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText3, "binding.etBenAddressTwo");
        String trimmedText3 = AppUtils.getTrimmedText(customTextInputEditText3);
        EditBeneficiaryBinding editBeneficiaryBinding4 = this.fragment.binding;
        if (editBeneficiaryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All eleven values are Strings, so the compiler cannot catch two fields passed in swapped
        // positions. This read order must stay aligned with the parameters of saveBeneficiary.
        CustomTextInputEditText customTextInputEditText4 = editBeneficiaryBinding4.etBenBankAccount;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText4, "binding.etBenBankAccount");
        String trimmedText4 = AppUtils.getTrimmedText(customTextInputEditText4);
        EditBeneficiaryBinding editBeneficiaryBinding5 = this.fragment.binding;
        if (editBeneficiaryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText5 = editBeneficiaryBinding5.etBenBankName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText5, "binding.etBenBankName");
        String trimmedText5 = AppUtils.getTrimmedText(customTextInputEditText5);
        EditBeneficiaryBinding editBeneficiaryBinding6 = this.fragment.binding;
        if (editBeneficiaryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText6 = editBeneficiaryBinding6.etBenBankBranch;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText6, "binding.etBenBankBranch");
        String trimmedText6 = AppUtils.getTrimmedText(customTextInputEditText6);
        EditBeneficiaryBinding editBeneficiaryBinding7 = this.fragment.binding;
        if (editBeneficiaryBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText7 = editBeneficiaryBinding7.etBankAddressOne;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText7, "binding.etBankAddressOne");
        String trimmedText7 = AppUtils.getTrimmedText(customTextInputEditText7);
        EditBeneficiaryBinding editBeneficiaryBinding8 = this.fragment.binding;
        if (editBeneficiaryBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText8 = editBeneficiaryBinding8.etBankAddressTwo;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText8, "binding.etBankAddressTwo");
        String trimmedText8 = AppUtils.getTrimmedText(customTextInputEditText8);
        EditBeneficiaryBinding editBeneficiaryBinding9 = this.fragment.binding;
        if (editBeneficiaryBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText9 = editBeneficiaryBinding9.etSwiftCode;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText9, "binding.etSwiftCode");
        String trimmedText9 = AppUtils.getTrimmedText(customTextInputEditText9);
        EditBeneficiaryBinding editBeneficiaryBinding10 = this.fragment.binding;
        if (editBeneficiaryBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText customTextInputEditText10 = editBeneficiaryBinding10.etIbanNo;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText10, "binding.etIbanNo");
        String trimmedText10 = AppUtils.getTrimmedText(customTextInputEditText10);
        EditBeneficiaryBinding editBeneficiaryBinding11 = this.fragment.binding;
        if (editBeneficiaryBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The sort code text is not stored in a local. It is trimmed inside the call itself, after
        // getViewModel() has been evaluated, because Java evaluates the receiver before the
        // arguments.
        CustomTextInputEditText customTextInputEditText11 = editBeneficiaryBinding11.etSortCode;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText11, "binding.etSortCode");
        // Arguments go in form order: etBeneficiaryName first, the two beneficiary address lines,
        // bank account, bank name, branch, the two bank address lines, etSwiftCode, etIbanNo, and
        // etSortCode last. A failed check on any field stops the handler before this call, so no
        // partial set is sent.
        this.fragment.getViewModel().saveBeneficiary(trimmedText, trimmedText2, trimmedText3, trimmedText4, trimmedText5, trimmedText6, trimmedText7, trimmedText8, trimmedText9, trimmedText10, AppUtils.getTrimmedText(customTextInputEditText11));
        // Any value saveBeneficiary returns is discarded; the handler always yields Unit to
        // satisfy Function1.
        return Unit.INSTANCE;
    }
}
