package org.fenvaren.forex.ui.buy_forex;

import belberen.BelbeRenActivityInjector;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Hilt base of {@link BelbeRenActivity}: injects the activity once its context is available.
 */
public abstract class Hilt_BelbeRenActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_BelbeRenActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BelbeRenActivityInjector) generatedComponent()).inject((BelbeRenActivity) this);
        }
    }
}
