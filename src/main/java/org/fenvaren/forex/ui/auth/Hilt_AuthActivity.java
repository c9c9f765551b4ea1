package org.fenvaren.forex.ui.auth;

import app.auth.inject.AuthActivityInjectListener;
import app.auth.inject.AuthActivityInjector;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Hilt base of {@link AuthActivity}: injects the activity once its context is available.
 */
public abstract class Hilt_AuthActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AuthActivity() {
    super();
    addOnContextAvailableListener(new AuthActivityInjectListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((AuthActivityInjector) generatedComponent()).inject((AuthActivity) this);
    }
  }
}
