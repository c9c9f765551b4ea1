/*
 * Injection contract; HiltLoginFragment casts its generated component to it to inject
 * LoginFragment.
 */
package app.login;

import org.fenvaren.forex.ui.auth.login.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
