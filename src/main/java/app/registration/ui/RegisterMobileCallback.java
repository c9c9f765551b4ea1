/*
 * A single callback that receives a RegisterMobileFragment and returns nothing.
 */
package app.registration.ui;

import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;

public interface RegisterMobileCallback {
    void onMobileRegistered(RegisterMobileFragment fragment);
}
