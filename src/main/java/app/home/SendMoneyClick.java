package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;
// left out { waits for SendMoneyActivity (issue 13)
import org.fenvaren.forex.ui.send_money.SendMoneyActivity;
// } left out

/**
 * Opens sending money for a logged-in user and otherwise sends them to the login screen.
 */
public final class SendMoneyClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DashboardFragment fragment;

    public SendMoneyClick(DashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View obj) {
        DashboardFragment dashboardFragment = this.fragment;
        int initialPosition = DashboardFragment.INITIAL_POSITION;
        // The login state is read at click time, so logging in later takes effect without
        // rebuilding the handler.
        if (dashboardFragment.getViewModel().isLoggedIn()) {
            // left out { waits for SendMoneyActivity (issue 13)
            AppUtils.startActivityOf(this.fragment.requireActivity(), SendMoneyActivity.class);
            // } left out
        } else {
            // Passes no arguments to the login destination.
            NavHostFragment.findNavController(this.fragment).navigate(org.fenvaren.forex.R.id.loginHereFragment, null);
        }
        return Unit.INSTANCE;
    }
}
