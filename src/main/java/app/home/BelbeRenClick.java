package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;

// left out { waits for BelbeRenActivity (issue 11)
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity;
// } left out
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;

/**
 * Opens buying forex for a logged-in user and otherwise sends them to the login screen.
 */
public final class BelbeRenClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DashboardFragment fragment;

    public BelbeRenClick(DashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View obj) {
        DashboardFragment dashboardFragment = this.fragment;
        int initialPosition = DashboardFragment.INITIAL_POSITION;
        // The login state is read at click time, not when the handler was built.
        if (dashboardFragment.getViewModel().isLoggedIn()) {
            // left out { waits for BelbeRenActivity (issue 11)
            AppUtils.startActivityOf(this.fragment.requireActivity(), BelbeRenActivity.class);
            // } left out
        } else {
            // Passes no arguments to the login destination.
            NavHostFragment.findNavController(this.fragment).navigate(org.fenvaren.forex.R.id.loginHereFragment, null);
        }
        return Unit.INSTANCE;
    }
}
