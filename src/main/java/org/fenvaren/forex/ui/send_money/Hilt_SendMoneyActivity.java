/*
 * Base for the send money screen: its constructor registers a context-available listener, and it
 * injects its fields through the generated component.
 */
package org.fenvaren.forex.ui.send_money;

import org.fenvaren.forex.util.base.BaseActivity;

import sendmoney.SendMoneyActivityInjector;
import sendmoney.SendMoneyContextListener;

public abstract class Hilt_SendMoneyActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_SendMoneyActivity() {
        addOnContextAvailableListener(new SendMoneyContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls inject only once.
        if (!injected) {
            injected = true;
            ((SendMoneyActivityInjector) generatedComponent()).injectActivity((SendMoneyActivity) this);
        }
    }

}
