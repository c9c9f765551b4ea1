package org.fenvaren.forex.ui.travellers;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Hilt base of {@link TravellersActivity}: injects the activity once its context is available.
 */
public abstract class Hilt_TravellersActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TravellersActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((TravellersActivityInjector) generatedComponent()).inject((TravellersActivity) this);
        }
    }
}
