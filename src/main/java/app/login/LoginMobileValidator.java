package app.login;

import org.fenvaren.forex.ui.auth.login.LoginFragment;

import app.device.InputValidator;
import app.ui.binding.FragmentLoginBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Enables the send-OTP button for a valid mobile number, otherwise disables it and shows
 * the empty-input or invalid-input message.
 */
public final class LoginMobileValidator extends Lambda implements Function1<String, Unit> {
    public final LoginFragment fragment;

    public LoginMobileValidator(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LoginFragment loginFragment = this.fragment;
        InputValidator inputValidator = loginFragment.validator;
        // i stays 1 only for empty input. It then picks which of the two error messages is shown.
        int i = 1;
        if (inputValidator != null) {
            // Valid number: normal background, enabled button, and the error text replaced with an
            // empty string.
            if (inputValidator.isValidMobileNumber(it)) {
                FragmentLoginBinding fragmentLoginBinding = loginFragment.binding;
                if (fragmentLoginBinding != null) {
                    fragmentLoginBinding.btnSendOtp.setBackgroundResource(org.fenvaren.forex.R.drawable.button_background);
                    // Binding is re-read before every use. Each null read throws the same
                    // uninitialized-property error.
                    FragmentLoginBinding fragmentLoginBinding1 = loginFragment.binding;
                    if (fragmentLoginBinding1 != null) {
                        Intrinsics.checkNotNullExpressionValue(fragmentLoginBinding1.btnSendOtp, "binding.btnSendOtp");
                        fragmentLoginBinding1.btnSendOtp.setEnabled(true);
                        FragmentLoginBinding fragmentLoginBinding2 = loginFragment.binding;
                        if (fragmentLoginBinding2 != null) {
                            fragmentLoginBinding2.tilMobileNumber.setError("");
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Invalid number: the button is greyed and disabled before the message is chosen.
            FragmentLoginBinding fragmentLoginBinding3 = loginFragment.binding;
            if (fragmentLoginBinding3 != null) {
                fragmentLoginBinding3.btnSendOtp.setBackgroundResource(org.fenvaren.forex.R.drawable.grey_button_background);
                FragmentLoginBinding fragmentLoginBinding4 = loginFragment.binding;
                if (fragmentLoginBinding4 != null) {
                    Intrinsics.checkNotNullExpressionValue(fragmentLoginBinding4.btnSendOtp, "binding.btnSendOtp");
                    fragmentLoginBinding4.btnSendOtp.setEnabled(false);
                    if (it.length() != 0) {
                        i = 0;
                    }
                    LoginFragment loginFragment2 = this.fragment;
                    // Empty input shows msg1. Non-empty but invalid input shows msg2.
                    if (i != 0) {
                        FragmentLoginBinding fragmentLoginBinding5 = loginFragment2.binding;
                        if (fragmentLoginBinding5 != null) {
                            fragmentLoginBinding5.tilMobileNumber.setError(loginFragment2.getString(org.fenvaren.forex.R.string.mob_number_validate_msg1));
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FragmentLoginBinding fragmentLoginBinding6 = loginFragment2.binding;
                    if (fragmentLoginBinding6 != null) {
                        fragmentLoginBinding6.tilMobileNumber.setError(loginFragment2.getString(org.fenvaren.forex.R.string.mob_number_validate_msg2));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null validator throws before any binding is touched, so the button state is left as it
        // was.
        Intrinsics.throwUninitializedPropertyAccessException("validator");
        throw null;
    }
}
