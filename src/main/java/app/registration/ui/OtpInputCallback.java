/*
 * A listener for text in the OTP field that enables the Next button only for a complete code.
 */
package app.registration.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpInputCallback extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public final ValidateRegisterOTPFragment fragment;

    public OtpInputCallback(ValidateRegisterOTPFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(String it) {
        // Only exactly four characters enable the button. For example, "123" and "12345" both grey
        // it out and disable it.
        if (it.length() == 4) {
            this.fragment.binding.clBtnNext.setBackgroundResource(R.drawable.button_background);
            View view = this.fragment.binding.clBtnNext;
            view.setEnabled(true);
            return Unit.INSTANCE;
        }
        this.fragment.binding.clBtnNext.setBackgroundResource(R.drawable.grey_button_background);
        View view2 = this.fragment.binding.clBtnNext;
        view2.setEnabled(false);
        return Unit.INSTANCE;
    }
}
