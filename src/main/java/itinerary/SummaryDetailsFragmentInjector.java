package itinerary;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

/**
 * Implemented by the fragment component, which HiltSummaryDetailsFragment casts to.
 */
public interface SummaryDetailsFragmentInjector {
    void injectSummaryDetailsFragment(SummaryDetailsFragment fragment);
}
