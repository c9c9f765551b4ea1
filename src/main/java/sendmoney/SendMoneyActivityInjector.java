package sendmoney;

import org.fenvaren.forex.ui.send_money.SendMoneyActivity;

/**
 * Implemented by the activity's generated component, which Hilt_SendMoneyActivity and
 * SendMoneyContextListener cast to.
 */
public interface SendMoneyActivityInjector {
    void injectActivity(SendMoneyActivity activity);
}
