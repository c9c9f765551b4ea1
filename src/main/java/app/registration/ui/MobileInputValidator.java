/*
 * Checks the given mobile number with the fragment's injectedDependency and updates the register
 * screen to match. A valid number gives the send-OTP button its normal background, enables it and
 * blanks the error. An invalid one greys and disables the button and shows one of two messages.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;

public final class MobileInputValidator extends Lambda<kotlin.Unit> implements Function1<String, Unit> {
    public final RegisterMobileFragment fragment;

    public MobileInputValidator(RegisterMobileFragment registerMobileFragment) {
        super(1);
        this.fragment = registerMobileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        if (this.fragment.injectedDependency.isValidMobileNumber(str)) {
            RegisterMobileFragment registerMobileFragment = this.fragment;
            registerMobileFragment.binding.clBtnSendOtp.setBackgroundResource(R.drawable.button_background);
            RegisterMobileFragment registerMobileFragment2 = this.fragment;
            // Disabling the view, not just changing its background, is what stops clBtnSendOtp
            // from taking clicks while the number is invalid.
            registerMobileFragment2.binding.clBtnSendOtp.setEnabled(true);
            // An empty string replaces any message an earlier invalid input left behind.
            this.fragment.binding.tilMobileNumber.setError("");
        } else {
            RegisterMobileFragment registerMobileFragment3 = this.fragment;
            registerMobileFragment3.binding.clBtnSendOtp.setBackgroundResource(R.drawable.grey_button_background);
            RegisterMobileFragment registerMobileFragment4 = this.fragment;
            registerMobileFragment4.binding.clBtnSendOtp.setEnabled(false);
            // An empty number and a malformed number get different messages
            if (str.length() == 0) {
                this.fragment.binding.tilMobileNumber.setError(this.fragment.getString(R.string.mob_number_validate_msg1));
            } else {
                this.fragment.binding.tilMobileNumber.setError(this.fragment.getString(R.string.mob_number_validate_msg2));
            }
        }
        return Unit.INSTANCE;
    }
}
