package app.login;

import android.view.View;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Back click moves up one level in the navigation graph. The activity is not finished.
 */
public final class OtpBackClick extends Lambda implements Function1<View, Unit> {
    public final ValidateLoginOTPFragment fragment;

    public OtpBackClick(ValidateLoginOTPFragment validateLoginOTPFragment) {
        super(1);
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
