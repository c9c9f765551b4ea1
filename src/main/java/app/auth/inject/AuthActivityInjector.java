/*
 * Declares the single call that fills in an AuthActivity's injected dependencies.
 */
package app.auth.inject;

import org.fenvaren.forex.ui.auth.AuthActivity;

public  interface AuthActivityInjector
{
    void inject(AuthActivity obj);
}
