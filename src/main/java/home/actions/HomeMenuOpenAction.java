/*
 * Posts HomeMenuTask step 0 and closes the drawers. That task pops the back stack and posts
 * HomeBranchTask step 0 for a further delayMillis, so the branch locator appears after two delays.
 * For example, with a delayMillis of 300 it appears about 600 ms after the click.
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

/** Posts the delayed branch locator navigation and closes the drawer. */
public final class HomeMenuOpenAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    public HomeMenuOpenAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeMenuTask(activity, 0), activity.delayMillis);
        NavDrawerBinding navBinding = activity.binding;
        // Throws on an unset binding, though the first task is already queued.
        if (navBinding != null) {
            ((DrawerLayout) navBinding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
