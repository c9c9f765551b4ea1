/*
 * Handles a drawer row with no login check. Each click posts HomeTravellersTask step 1 to the main
 * looper, which after delayMillis pops the back stack and opens info page "5". The drawers start
 * closing right away rather than waiting for the task.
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

/** Posts the delayed opening of info page "5" and closes the drawer. */
public final class HomeItemFiveClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    public HomeItemFiveClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeTravellersTask(activity, 1), activity.delayMillis);
        NavDrawerBinding navBinding = activity.binding;
        // An unset binding throws here, but the task posted above has already been queued and will
        // still run.
        if (navBinding != null) {
            ((DrawerLayout) navBinding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
