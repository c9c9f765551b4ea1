/*
 * Resend click handler for the OTP screen: it asks the fragment's view model to send an OTP again
 * to the number the fragment reports, passing false as the second argument.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public final class ValidateOtpResendClickHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final ValidateRegisterOTPFragment fragment;

    public ValidateOtpResendClickHandler(ValidateRegisterOTPFragment validateRegisterOTPFragment) {
        super(1);
        this.fragment = validateRegisterOTPFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        // The mobile number is read from the fragment at click time, not stored in this handler.
        this.fragment.getViewModel().sendOTP(this.fragment.getMobileNumber(), false);
        return Unit.INSTANCE;
    }
}
