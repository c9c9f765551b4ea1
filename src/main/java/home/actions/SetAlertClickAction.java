/*
 * Handles a drawer click with no login check. It posts HomeBranchTask step 2, which after
 * delayMillis pops the back stack and navigates to the set-alert page, and closes the drawers
 * immediately.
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

public final class SetAlertClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public SetAlertClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeBranchTask(activity, 2), activity.delayMillis);
        NavDrawerBinding binding = activity.binding;
        // Throws on an unset binding after the task is already queued, so the navigation still
        // happens.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DrawerLayout) binding.cardEdit).closeDrawers();
        return Unit.INSTANCE;
    }
}
