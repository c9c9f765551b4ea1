/*
 * Handles the address row in the drawer by checking the view model's login state. When the user is
 * logged in, it posts HomeMenuTask step 1 to the main looper, which starts AddressActivity after
 * delayMillis, and then closes the drawers at once. When the user is logged out, it calls
 * navigateToLogin, posts nothing and leaves the drawer alone.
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

/** Address row: opens the address screen when logged in, otherwise navigates to login. */
public final class AddressClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public AddressClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeActivity host = activity;
        int i = HomeActivity.DEFAULT_INDEX;
        if (host.getViewModel().isLoggedIn()) {
            new Handler(Looper.getMainLooper()).postDelayed(new HomeMenuTask(activity, 1), activity.delayMillis);
            NavDrawerBinding binding = activity.binding;
            // The task is posted before this check. An unset binding therefore still lets
            // AddressActivity open, even though the click itself throws here.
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
