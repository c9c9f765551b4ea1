package org.fenvaren.forex.ui.home;

import home.actions.HomeActivityInjector;
import home.actions.HomeActivityInjectorImpl;

import org.fenvaren.forex.util.base.BaseActivity;

/**
 * Base activity for activities that want to be injected using Hilt. See AppCompatActivity for
 * behavior details.
 */
public abstract class Hilt_HomeActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HomeActivity() {
    super();
    addOnContextAvailableListener(new HomeActivityInjectorImpl(this));
  }

  @Override
  public final void inject() {
    // The flag makes injection run at most once, however many times inject() is called.
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) generatedComponent()).injectActivity((org.fenvaren.forex.ui.home.HomeActivity) this);
    }
  }
}
