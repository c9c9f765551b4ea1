package buyforextravellers;

import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment;

/**
 * Implemented by the fragment component, which HiltTravellerListFragment casts to.
 */
public interface TravellerListFragmentInjector {
    void injectTravellerListFragment(TravellerListFragment fragment);
}
