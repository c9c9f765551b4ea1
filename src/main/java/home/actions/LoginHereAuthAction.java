/*
 * Starts AuthActivity from the login-here fragment's host activity when the view is clicked.
 */
package home.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.auth.AuthActivity;
import org.fenvaren.forex.ui.home.LoginHereFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoginHereAuthAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final LoginHereFragment fragment;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // getActivity returns null when the fragment is not attached to an activity. In that case
        // the click starts nothing and still returns Unit.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppUtils.startActivityOf(activity, AuthActivity.class);
        }
        return Unit.INSTANCE;
    }

    public LoginHereAuthAction(LoginHereFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
