/*
 * Click handler for the OTP validation screen that returns to the previous destination of the
 * navigation graph hosting the fragment; the clicked view is ignored.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public final class ValidateOtpBackClickHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final ValidateRegisterOTPFragment fragment;

    public ValidateOtpBackClickHandler(ValidateRegisterOTPFragment validateRegisterOTPFragment) {
        super(1);
        this.fragment = validateRegisterOTPFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        // findNavController throws IllegalStateException when the fragment has no NavHost;
        // navigateUp's result is dropped.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
