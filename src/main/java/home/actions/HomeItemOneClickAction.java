/*
 * Handles a drawer row with no login gate. Each click posts HomeMenuTask step 2 to the main
 * looper, which after delayMillis pops the back stack and opens info page "1", while closeDrawers
 * runs immediately.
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

/** Posts the delayed opening of info page "1" and closes the drawer. */
public final class HomeItemOneClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public HomeItemOneClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeMenuTask(activity, 2), activity.delayMillis);
        NavDrawerBinding binding = activity.binding;
        // Throws if binding is unassigned, but only after the task is queued, so page "1" still
        // opens.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DrawerLayout) binding.cardEdit).closeDrawers();
        return Unit.INSTANCE;
    }
}
