/*
 * Deferred task whose constructor step picks the action. Step 0 clears the view model's
 * isRefreshing flag, 1 pops the back stack and opens info page "5", 2 pops and starts
 * TravellersActivity with add_traveller false, and any other value pops and opens info page "6".
 * Instances are posted to the main looper with a delay, so the action runs later on the main
 * thread.
 */
package home.actions;

import android.content.Intent;

import androidx.navigation.Navigation;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.HomeActivity;
import org.fenvaren.forex.ui.travellers.TravellersActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTravellersTask implements Runnable {
    public final int step;
    public final HomeActivity activity;

    public HomeTravellersTask(HomeActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Steps other than 0, 1 and 2, such as 3, run the default branch.
        switch (step) {
            case 0:
                HomeActivity activity = this.activity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 0 only writes the flag and never looks up a NavController.
                activity.getViewModel().isRefreshing = false;
                return;
            case 1:
                HomeActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Navigation.findNavController(activity2, R.id.fragmentContainerView).popBackStack();
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity2.openInfoPage("5");
                return;
            case 2:
                HomeActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Navigation.findNavController(activity3, R.id.fragmentContainerView).popBackStack();
                Intent intent = new Intent(activity3, TravellersActivity.class);
                // The extra is written explicitly as false, so the started activity finds the key
                // present rather than missing.
                intent.putExtra("add_traveller", false);
                activity3.startActivity(intent);
                return;
            default:
                HomeActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Navigation.findNavController(activity4, R.id.fragmentContainerView).popBackStack();
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity4.openInfoPage("6");
                return;
        }
    }
}
