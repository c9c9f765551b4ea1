/*
 * Handles a drawer row with no login gate by posting HomeBranchTask step 3. That step falls to the
 * task's default branch, which after delayMillis pops the back stack and opens info page "3". The
 * drawers close without waiting for the task.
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

public final class HomeItemThreeClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public HomeItemThreeClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeBranchTask(activity, 3), activity.delayMillis);
        NavDrawerBinding binding = activity.binding;
        // An unassigned binding throws here, yet the task posted above still runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DrawerLayout) binding.cardEdit).closeDrawers();
        return Unit.INSTANCE;
    }
}
