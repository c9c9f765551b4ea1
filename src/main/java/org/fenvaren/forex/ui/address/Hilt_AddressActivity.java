/*
 * Injects AddressActivity's dependencies through its generated component as soon as a context is
 * available. The constructor registers a listener for that moment. inject checks the injected
 * flag, so a second call does nothing.
 */
package org.fenvaren.forex.ui.address;

import app.address.coroutines.AddressActivityInjectListener;
import app.address.coroutines.AddressActivityInjector;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Hilt base of {@link AddressActivity}: injects the activity once its context is available.
 */
public abstract class Hilt_AddressActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_AddressActivity() {
        super();
        addOnContextAvailableListener(new AddressActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call made during injection is also
            // skipped.
            injected = true;
            ((AddressActivityInjector) generatedComponent()).inject((AddressActivity) this);
        }
    }
}
