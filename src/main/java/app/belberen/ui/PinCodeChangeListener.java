/*
 * Reacts to each new pincode text and drives branch lookups on the view model. If the field is
 * cleared while the delivery type is 1, it also clears the saved pincode, hides the branch input
 * and empties the branch dropdown. Three characters start a getPinCodes coroutine. Six characters
 * save the pincode, reset the chosen branch and request branches for it. Both of these act only
 * while the pincode field has focus, and lengths other than 0, 3 and 6 change nothing.
 */
package app.belberen.ui;

import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;
import app.ui.binding.FormDialogBinding;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Handles TextChangedListener on pincode view.
 */
public final class PinCodeChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenOrderDetailsFragment fragment;

    public PinCodeChangeListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
    }

    @Override public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // The three length tests are separate ifs, but because 0, 3 and 6 differ, at most one runs
        // per change.
        if (str.length() == 0) {
            BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment = this.fragment;
            int initialPosition = BelbeRenOrderDetailsFragment.INITIAL_POSITION;
            Integer delivery_type = belbeRenOrderDetailsFragment.getSaveRequest().getDELIVERY_TYPE();
            if (delivery_type != null && delivery_type.intValue() == 1) {
                // Blanking PINCODE here makes SubmitOrderClickListener ask for a pincode instead
                // of accepting the one entered before.
                this.fragment.getSaveRequest().setPINCODE("");
                FormDialogBinding formDialogBinding = this.fragment.binding;
                if (formDialogBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout textInputLayout = formDialogBinding.inputLayout1;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.tilBranch");
                AppUtils.setVisibleOrGone(textInputLayout, false);
                FormDialogBinding formDialogBinding2 = this.fragment.binding;
                if (formDialogBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formDialogBinding2.dropdown2.getText().clear();
            }
        }
        if (str.length() == 3) {
            FormDialogBinding formDialogBinding3 = this.fragment.binding;
            if (formDialogBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The focus check means text changes that arrive while the field is unfocused start no
            // lookup.
            if (formDialogBinding3.dropdown1.isFocused()) {
                BelbeRenViewModel viewModel = this.fragment.getViewModel();
                // Launched in the scope returned for the view model with EmptyCoroutineContext, so
                // it runs in that scope's own dispatcher and job.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> belberen.coroutines.GetPinCodesContinuationKt.getPinCodes(viewModel, str, continuation));
            }
        }
        if (str.length() == 6) {
            FormDialogBinding formDialogBinding4 = this.fragment.binding;
            if (formDialogBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (formDialogBinding4.dropdown1.isFocused()) {
                this.fragment.getSaveRequest().setPINCODE(str);
                // Resetting DELIVERY_UNIT_ID to 0 forces a new branch choice, because
                // SubmitOrderClickListener treats 0 as no branch selected for delivery type 1.
                this.fragment.getSaveRequest().setDELIVERY_UNIT_ID(0);
                this.fragment.getViewModel().getBranchesByPin(str);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
