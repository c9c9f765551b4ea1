/*
 * Retry click handler for the OTP screen that hands the click to the fragment's submitOtp,
 * ignoring the clicked view.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public final class ValidateOtpRetryClickHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final ValidateRegisterOTPFragment fragment;

    public ValidateOtpRetryClickHandler(ValidateRegisterOTPFragment validateRegisterOTPFragment) {
        super(1);
        this.fragment = validateRegisterOTPFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        // This handler adds nothing of its own; any submission logic sits in submitOtp.
        this.fragment.submitOtp();
        return Unit.INSTANCE;
    }
}
