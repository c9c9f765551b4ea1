package documents;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

/**
 * Implemented by the fragment component, which HiltBaseFragment casts to.
 */
public interface TravelDocumentsFragmentInjector {
    void injectTravelDocumentsFragment(TravelDocumentsFragment fragment);
}
