/*
 * Handles a drawer row with no login gate by posting HomeTravellersTask step 3. Step 3 matches no
 * explicit case there, so that task's default branch pops the back stack and opens info page "6"
 * after delayMillis. The drawers close without waiting.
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

/** Posts the delayed opening of info page "6" and closes the drawer. */
public final class HomeItemSixClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeActivity activity;

    public HomeItemSixClickAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new HomeTravellersTask(activity, 3), activity.delayMillis);
        NavDrawerBinding navBinding = activity.binding;
        // A missing binding throws here, after the post, so the delayed opening of page "6" is
        // still pending.
        if (navBinding != null) {
            ((DrawerLayout) navBinding.cardEdit).closeDrawers();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
