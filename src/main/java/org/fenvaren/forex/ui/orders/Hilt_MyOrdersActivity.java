/*
 * Base activity that registers an injector listener when constructed and injects at most once,
 * since inject sets its flag before attaching the activity to the generated component.
 */
package org.fenvaren.forex.ui.orders;

import app.orders.MyOrdersActivityCallback;
import app.orders.MyOrdersInjector;

import org.fenvaren.forex.util.base.BaseActivity;

public abstract class Hilt_MyOrdersActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MyOrdersActivity() {
    addOnContextAvailableListener(new MyOrdersInjector(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((MyOrdersActivityCallback) generatedComponent())
        .attachActivity((MyOrdersActivity) this);
  }
}
