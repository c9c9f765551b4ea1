/*
 * Handles a drawer click that requires login. When logged in, it posts HomeNavigationTask step 1,
 * which starts MyOrdersActivity after delayMillis, and closes the drawers right away. When logged
 * out, it calls navigateToLogin and nothing is posted or closed.
 */
package home.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.NavDrawerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/** Opens my orders when logged in, otherwise navigates to login. */
public final class ProfileOrLoginClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public ProfileOrLoginClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeActivity host = activity;
        int i = HomeActivity.DEFAULT_INDEX;
        if (host.getViewModel().isLoggedIn()) {
            new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationTask(activity, 1), activity.delayMillis);
            // The task is queued before this check, so an unassigned binding throws here but
            // MyOrdersActivity still opens.
            NavDrawerBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((DrawerLayout) binding.cardEdit).closeDrawers();
        } else {
            activity.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
