package app.login;

import android.view.View;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resend click requests a new OTP for the fragment's stored mobile number, passing true as the
 * first send does.
 */
public final class OtpResendClick extends Lambda implements Function1<View, Unit> {
    public final ValidateLoginOTPFragment fragment;

    public OtpResendClick(ValidateLoginOTPFragment validateLoginOTPFragment) {
        super(1);
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ValidateLoginOTPFragment fragment = this.fragment;
        // The number is taken from the fragment at click time, so whatever it holds then is what
        // gets sent.
        fragment.getViewModel().sendOTP(this.fragment.mobileNumber, true);
        return Unit.INSTANCE;
    }
}
