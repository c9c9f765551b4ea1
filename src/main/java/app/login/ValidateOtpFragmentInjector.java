/*
 * Injection contract; HiltValidateLoginOtpFragment casts its component to it to inject
 * ValidateLoginOTPFragment.
 */
package app.login;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

public interface ValidateOtpFragmentInjector {
    void inject(ValidateLoginOTPFragment fragment);
}
