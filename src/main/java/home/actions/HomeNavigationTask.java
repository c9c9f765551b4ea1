package home.actions;

import app.coroutines.AppUtils;
import androidx.navigation.Navigation;
import org.fenvaren.forex.R;
// left out { waits for BeneficiaryActivity (issue 13)
import org.fenvaren.forex.ui.beneficiary.BeneficiaryActivity;
// } left out
import org.fenvaren.forex.ui.home.HomeActivity;
// left out { waits for MyOrdersActivity (issue 12)
import org.fenvaren.forex.ui.orders.MyOrdersActivity;
// } left out
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred drawer action: 0 navigates to the customer profile, 1 starts MyOrdersActivity, 2 starts
 * BeneficiaryActivity, and any other step pops and opens info page "2".
 */
public final class HomeNavigationTask implements Runnable {
    public final int step;
    public final HomeActivity activity;

    public HomeNavigationTask(HomeActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                HomeActivity activity = this.activity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The action is resolved from whatever destination is on top when the delay ends,
                // so it must be defined there. Steps 0 to 2 do not pop first.
                Navigation.findNavController(activity, R.id.fragmentContainerView).navigate(R.id.action_home_to_customer_profile, null);
                return;
            case 1:
                HomeActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // left out { waits for MyOrdersActivity (issue 12)
                AppUtils.startActivityOf(activity2, MyOrdersActivity.class);
                // } left out
                return;
            case 2:
                HomeActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // left out { waits for BeneficiaryActivity (issue 13)
                AppUtils.startActivityOf(activity3, BeneficiaryActivity.class);
                // } left out
                return;
            default:
                HomeActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Navigation.findNavController(activity4, R.id.fragmentContainerView).popBackStack();
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity4.openInfoPage("2");
                return;
        }
    }
}
