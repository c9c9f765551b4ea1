/*
 * Deferred task run on the main looper, with a step chosen at construction. Step 0 pops the back
 * stack and chains a second delayed HomeBranchTask that opens the branch locator, 1 starts
 * AddressActivity, 2 pops and opens info page "1", and any other value pops and opens info page
 * "7". It reads the host activity's binding, delayMillis and the NavController for
 * fragmentContainerView, so the activity must be set up before it runs.
 */
package home.actions;

import android.os.Handler;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import app.coroutines.AppUtils;
import androidx.navigation.Navigation;
import app.ui.binding.NavDrawerBinding;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.address.AddressActivity;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuTask implements Runnable {
    public final int step;
    public final HomeActivity activity;

    public HomeMenuTask(HomeActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unmatched steps such as 3 or -1 go to default and open page "7".
        switch (step) {
            case 0:
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Navigation.findNavController(activity, R.id.fragmentContainerView).popBackStack();
                int i = HomeActivity.DEFAULT_INDEX;
                // This second post restarts the wait, so the branch locator navigation comes one
                // full delayMillis after this pop rather than right after it.
                new Handler(Looper.getMainLooper()).postDelayed(new HomeBranchTask(activity, 0), activity.delayMillis);
                NavDrawerBinding navBinding = activity.binding;
                if (navBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DrawerLayout) navBinding.cardEdit).closeDrawers();
                return;
            case 1:
                HomeActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Case 1 leaves the nav back stack untouched and only starts the new activity.
                AppUtils.startActivityOf(activity2, AddressActivity.class);
                return;
            case 2:
                HomeActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Navigation.findNavController(activity3, R.id.fragmentContainerView).popBackStack();
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity3.openInfoPage("1");
                return;
            default:
                HomeActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Navigation.findNavController(activity4, R.id.fragmentContainerView).popBackStack();
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity4.openInfoPage("7");
                return;
        }
    }
}
