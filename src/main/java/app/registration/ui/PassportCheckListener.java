/*
 * Checkbox listener on the registration screen that controls the passport details panel. Checking
 * the box shows the panel. Unchecking it resets the passport fields of the view model's signup
 * request, clears the referral code and address, re-validates the request and hides the panel. On
 * every change the register button is refreshed first, and at the end the fragment's KYC-valid
 * flag is set to the new checked state.
 */
package app.registration.ui;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines.AppUtils;
import app.ui.binding.FragmentRegisterBinding;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public final class PassportCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RegisterFragment fragment;

    public PassportCheckListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change, before the unchecked branch resets any field.
        fragment.updateRegisterButton();
        ConstraintLayout panDetails;
        boolean state;
        if (isChecked) {
            FragmentRegisterBinding it = fragment.binding;
            if (it == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            panDetails = it.clPassportDetails;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(panDetails, "binding.clPassportDetails");
            state = true;
        } else {
            // Unchecking clears the passport fields back to their defaults
            fragment.getViewModel().signupRequest.setTITLE("");
            fragment.getViewModel().signupRequest.setPASS_COUNTRY("1");
            fragment.getViewModel().signupRequest.setPASS_EXP_DATE("01-01-1970");
            fragment.getViewModel().signupRequest.setPASS_NAME("");
            fragment.getViewModel().signupRequest.setPASS_NO("");
            fragment.getViewModel().referralCode = "";
            fragment.getViewModel().address = "";
            // Validation runs only after every field has been reset, so it sees the fully cleared
            // request.
            fragment.validateRequest(fragment.getViewModel().signupRequest);
            FragmentRegisterBinding it2 = fragment.binding;
            if (it2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            panDetails = it2.clPassportDetails;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(panDetails, "binding.clPassportDetails");
            state = false;
        }
        // true makes the panel visible and false removes it from the layout.
        AppUtils.setVisibleOrGone(panDetails, state);
        // Unchecking marks the KYC details invalid, even though the passport fields were just
        // reset.
        fragment.setKycDetailsValid(isChecked);
    }
}
