package app.login;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import app.ui.binding.FragmentValidateOtpBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Enables the submit button only once four OTP digits are entered.
 */
public final class OtpLengthValidator extends Lambda implements Function1<String, Unit> {
    public final ValidateLoginOTPFragment fragment;

    public OtpLengthValidator(ValidateLoginOTPFragment validateLoginOTPFragment) {
        super(1);
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the length is checked, and it must be exactly four. Shorter, longer or non-digit
        // text is handled purely by length.
        if (it.length() == 4) {
            FragmentValidateOtpBinding fragmentValidateLoginOtpBinding = this.fragment.binding;
            if (fragmentValidateLoginOtpBinding != null) {
                // Background and enabled state change together, so the button looks the way it
                // behaves.
                fragmentValidateLoginOtpBinding.btnSubmit.setBackgroundResource(org.fenvaren.forex.R.drawable.button_background);
                FragmentValidateOtpBinding fragmentValidateLoginOtpBinding2 = this.fragment.binding;
                if (fragmentValidateLoginOtpBinding2 != null) {
                    // Binding is read again before each use. Any null read throws the
                    // uninitialized-property error.
                    Intrinsics.checkNotNullExpressionValue(fragmentValidateLoginOtpBinding2.btnSubmit, "binding.btnSubmit");
                    fragmentValidateLoginOtpBinding2.btnSubmit.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Any other length, including empty or five or more characters, greys out and disables
            // submit.
            FragmentValidateOtpBinding fragmentValidateLoginOtpBinding3 = this.fragment.binding;
            if (fragmentValidateLoginOtpBinding3 != null) {
                fragmentValidateLoginOtpBinding3.btnSubmit.setBackgroundResource(org.fenvaren.forex.R.drawable.grey_button_background);
                FragmentValidateOtpBinding fragmentValidateLoginOtpBinding4 = this.fragment.binding;
                if (fragmentValidateLoginOtpBinding4 != null) {
                    Intrinsics.checkNotNullExpressionValue(fragmentValidateLoginOtpBinding4.btnSubmit, "binding.btnSubmit");
                    fragmentValidateLoginOtpBinding4.btnSubmit.setEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
