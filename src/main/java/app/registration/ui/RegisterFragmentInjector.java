/*
 * Injection entry point that HiltRegisterFragment casts its generated component to in order to
 * inject RegisterFragment.
 */
package app.registration.ui;

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public interface RegisterFragmentInjector {
  void inject(RegisterFragment fragment);
}
