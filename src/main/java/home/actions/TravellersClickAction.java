/*
 * Handles a drawer click that requires login. When logged in, it posts HomeTravellersTask step 2,
 * which after delayMillis pops the back stack and starts TravellersActivity with add_traveller
 * false, and closes the drawers at once. When logged out, it calls navigateToLogin instead.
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

/** Opens travellers flow from the drawer with login gate. */
public final class TravellersClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public TravellersClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeActivity host = activity;
        int i = HomeActivity.DEFAULT_INDEX;
        if (host.getViewModel().isLoggedIn()) {
            new Handler(Looper.getMainLooper()).postDelayed(new HomeTravellersTask(activity, 2), activity.delayMillis);
            // The post happens first, so an unset binding throws here while TravellersActivity
            // still opens later.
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
