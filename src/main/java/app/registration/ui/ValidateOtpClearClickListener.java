/*
 * Dialog button listener that empties the OTP screen's otpPinView. The same happens whichever
 * button is pressed, since which is ignored.
 */
package app.registration.ui;

import android.content.DialogInterface;

import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public final class ValidateOtpClearClickListener implements DialogInterface.OnClickListener {
    public final ValidateRegisterOTPFragment fragment;

    public ValidateOtpClearClickListener(ValidateRegisterOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ValidateRegisterOTPFragment otpFragment = this.fragment;
        // The PIN view is reached through the fragment's binding at click time.
        otpFragment.binding.otpPinView.setText("");
    }
}
