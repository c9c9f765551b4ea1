/*
 * Deferred task whose step, fixed at construction, selects one of four actions on the
 * NavController of fragmentContainerView. Step 0 navigates to the branch locator, 1 pops the back
 * stack and opens info page "4", 2 pops and navigates to the set-alert page, and any other value
 * pops and opens info page "3". Click actions post it to the main looper after delayMillis, so run
 * executes later on the main thread.
 */
package home.actions;

import androidx.navigation.Navigation;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBranchTask implements Runnable {
    public final int step;
    public final HomeActivity activity;

    public HomeBranchTask(HomeActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 are matched; for example, step 3 and step 7 both reach default and open
        // page "3".
        switch (step) {
            case 0:
                HomeActivity activity = this.activity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 0 does not pop first, so the branch locator is pushed above the current
                // destination.
                Navigation.findNavController(activity, R.id.fragmentContainerView).navigate(R.id.action_home_to_branch_locator, null);
                return;
            case 1:
                HomeActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Navigation.findNavController(activity2, R.id.fragmentContainerView).popBackStack();
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity2.openInfoPage("4");
                return;
            case 2:
                HomeActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Navigation.findNavController(activity3, R.id.fragmentContainerView).popBackStack();
                // The pop runs before this navigate, so the popped destination is already off the
                // stack when the set-alert page is pushed.
                Navigation.findNavController(activity3, R.id.fragmentContainerView).navigate(R.id.action_dashboard_to_setalert_page, null);
                return;
            default:
                HomeActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Navigation.findNavController(activity4, R.id.fragmentContainerView).popBackStack();
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity4.openInfoPage("3");
                return;
        }
    }
}
