/*
 * A callback contract whose one method hands an AddTravellerFragment to the implementer.
 */
package app.travellers.ui;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

public interface TravellerFragmentCallback {

    void attachTo(AddTravellerFragment fragment);

}
