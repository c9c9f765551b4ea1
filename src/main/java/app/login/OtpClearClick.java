/*
 * Dialog click listener that empties the OTP pin view; which button was pressed makes no
 * difference, since the which argument is ignored.
 */
package app.login;

import android.content.DialogInterface;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import app.ui.binding.FragmentValidateOtpBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OtpClearClick implements DialogInterface.OnClickListener {
    public final ValidateLoginOTPFragment fragment;

    public OtpClearClick(ValidateLoginOTPFragment validateLoginOTPFragment) {
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ValidateLoginOTPFragment fragment = this.fragment;
        // The null check on the captured fragment runs on every click, not at construction, so a
        // null fragment only fails when clicked.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentValidateOtpBinding fragmentValidateLoginOtpBinding = fragment.binding;
        if (fragmentValidateLoginOtpBinding != null) {
            // An empty string removes all digits already entered.
            fragmentValidateLoginOtpBinding.otpPinView.setText("");
        } else {
            // With a null binding the pin view is left as is and the call throws instead.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
