package app.login;

import android.view.View;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Submit click delegates to the fragment's submitOtp. The clicked view is only checked for null.
 */
public final class OtpSubmitClick extends Lambda implements Function1<View, Unit> {
    public final ValidateLoginOTPFragment fragment;

    public OtpSubmitClick(ValidateLoginOTPFragment validateLoginOTPFragment) {
        super(1);
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ValidateLoginOTPFragment fragment = this.fragment;
        fragment.submitOtp();
        return Unit.INSTANCE;
    }
}
