/*
 * Hook through which the generated component injects a TravllersListingFragment.
 */
package travellers;

import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

public interface FragmentInjector {
    void injectFragment(TravllersListingFragment travllersListingFragment);
}
