/*
 * A callback that receives the ValidateRegisterOTPFragment.
 */
package app.registration.ui;

import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public interface OtpFragmentCallback {

   void onFragmentReady(ValidateRegisterOTPFragment fragment);

}
