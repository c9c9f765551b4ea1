package belberen;

import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity;

/**
 * Implemented by the activity component, which Hilt_BelbeRenActivity casts to.
 */
public interface BelbeRenActivityInjector {
    void inject(BelbeRenActivity activity);
}
