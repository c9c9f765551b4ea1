/*
 * Handles a drawer row with no login gate by posting HomeNavigationTask step 3, which reaches that
 * task's default branch. After delayMillis it pops the back stack and opens info page "2", while
 * the drawers close at once.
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

public final class HomeItemTwoClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationTask(activity, 3), activity.delayMillis);
        NavDrawerBinding navBinding = activity.binding;
        // The post precedes this check, so an unset binding throws but page "2" still opens.
        if (navBinding != null) {
            ((DrawerLayout) navBinding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public HomeItemTwoClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
