/*
 * Declares the one method that fills in a TravellerDetailsFragment's injected dependencies.
 */
package app.travellers.ui;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public interface TravellerDetailsInjector {
    void inject(TravellerDetailsFragment fragment);
}
