package org.fenvaren.forex.ui.travellers;

/**
 * Implemented by the activity's generated component, which Hilt_TravellersActivity casts to.
 */
public interface TravellersActivityInjector {
    void inject(TravellersActivity activity);
}
