/*
 * Click handler tied to one HomeActivity. invoke posts a delayed task on the main looper, closes
 * the drawers of the activity's layout and returns Unit.
 */
package actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import home.actions.HomeMenuTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.home.HomeActivity;

/**
 * Drawer FAQ item: closes the drawer and, after the drawer delay, opens the FAQ page (HomeMenuTask
 * step 3, info page "7").
 */
public final class FaqClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    public FaqClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        // A null view fails here, before anything is posted or closed.
        Intrinsics.checkNotNullParameter(it, "it");
        // The task is posted before the drawers close, so the delay runs while they animate shut.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeMenuTask(activity, 3), activity.delayMillis);
        ((DrawerLayout) activity.binding.cardEdit).closeDrawers();
        return Unit.INSTANCE;
    }
}
