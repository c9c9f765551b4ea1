package org.fenvaren.forex.ui.orders;

import orders.InjectionContextListener;
import orders.MyOrdersActivity_GeneratedInjector;

import org.fenvaren.forex.util.base.BaseActivity;

public abstract class Hilt_MyOrdersActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MyOrdersActivity() {
    p(new InjectionContextListener(this));
  }

  /**
   * The injected flag makes this run only once; later calls return before the activity is attached
   * to the generated injector again.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((MyOrdersActivity_GeneratedInjector) generatedComponent())
        .attachActivity((MyOrdersActivity) this);
  }
}
