package org.fenvaren.forex.ui.splash;

import org.fenvaren.forex.util.base.BaseActivity;

import splash.SplashActivityInjector;

/**
 * Hilt base of SplashActivity: injects the activity through its activity component as soon as its
 * context is available.
 */
public abstract class Hilt_SplashActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes injection run at most once, however many times inject() is called.
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
        }
    }
}
