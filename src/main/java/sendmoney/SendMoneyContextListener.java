package sendmoney;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.fenvaren.forex.ui.send_money.Hilt_SendMoneyActivity;

/**
 * Injection hook for the send-money activity: injects it once its context is available.
 */
public final class SendMoneyContextListener implements OnContextAvailableListener {
    public final Hilt_SendMoneyActivity activity;

    public SendMoneyContextListener(Hilt_SendMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
