/*
 * Handles a drawer row with no login check. It posts HomeBranchTask step 1, which pops the back
 * stack and opens info page "4" after delayMillis, and then closes the drawers without waiting.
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

public final class HomeItemFourClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeBranchTask(activity, 1), activity.delayMillis);
        NavDrawerBinding navBinding = activity.binding;
        // The post comes before this check, so a click with no binding throws but page "4" still
        // opens later.
        if (navBinding != null) {
            ((DrawerLayout) navBinding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public HomeItemFourClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
