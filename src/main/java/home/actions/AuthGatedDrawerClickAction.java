/*
 * Branches on login the same way as the other auth-gated handler, but in its own class. Logged-in
 * users see the logout dialog and logged-out users get AuthActivity, with no drawer call and no
 * delayed work.
 */
package home.actions;

import android.view.View;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.auth.AuthActivity;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Opens the auth screen when logged out, otherwise shows the logout dialog. */
public final class AuthGatedDrawerClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        int i = HomeActivity.DEFAULT_INDEX;
        // The state is read on every click, so a logout between two clicks changes which branch
        // runs.
        if (activity.getViewModel().isLoggedIn()) {
            activity.showLogoutDialog();
        } else {
            AppUtils.startActivityOf(activity, AuthActivity.class);
        }
        return Unit.INSTANCE;
    }

    public AuthGatedDrawerClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
