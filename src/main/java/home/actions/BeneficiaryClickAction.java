/*
 * Handles a drawer click that requires login. When logged in, it posts HomeNavigationTask step 2,
 * which starts BeneficiaryActivity after delayMillis, and closes the drawers immediately. When
 * logged out, it calls navigateToLogin and nothing is posted.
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

/** Opens beneficiary flow from the drawer with login gate. */
public final class BeneficiaryClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public BeneficiaryClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeActivity host = activity;
        int i = HomeActivity.DEFAULT_INDEX;
        if (host.getViewModel().isLoggedIn()) {
            new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationTask(activity, 2), activity.delayMillis);
            // The task is already queued before this check, so an unassigned binding makes the
            // click throw but BeneficiaryActivity still opens later.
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
