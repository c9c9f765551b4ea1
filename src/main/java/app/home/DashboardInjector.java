/*
 * Injection target for the dashboard fragment, called from HiltBaseFragment.onAttach.
 */
package app.home;

import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;

public interface DashboardInjector {
    void inject(DashboardFragment dashboardFragment);
}
