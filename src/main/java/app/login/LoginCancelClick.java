package app.login;

import android.app.Activity;
import android.view.View;

import org.fenvaren.forex.ui.auth.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel click closes the host activity. It does nothing once the fragment has no activity.
 */
public final class LoginCancelClick extends Lambda implements Function1<View, Unit> {
    public final LoginFragment fragment;

    public LoginCancelClick(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
