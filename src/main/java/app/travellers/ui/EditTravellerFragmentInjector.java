/*
 * Injection entry point: HiltEditTravellerFragment casts its component to this type and calls
 * inject at most once per instance.
 */
package app.travellers.ui;

import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

public interface EditTravellerFragmentInjector {
    void inject(EditTravellerFragment editTravellerFragment);
}
