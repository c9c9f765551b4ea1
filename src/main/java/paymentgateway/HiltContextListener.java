/*
 * Registered as a context listener on the payment gateway activity, it flips the activity's shared
 * injected flag and then has the generated component, cast to PaymentGatewayActivityInjector,
 * inject the activity.
 */
package paymentgateway;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.fenvaren.forex.ui.paymentgateway.Hilt_PaymentGatewayActivity;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;

/**
 * Injects the payment gateway activity once its context is available, only the first time.
 */
public final class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_PaymentGatewayActivity activity;

    public HiltContextListener(Hilt_PaymentGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before inject runs, so any later onContextAvailable call finds it true
        // and does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentGatewayActivityInjector) activity.generatedComponent()).inject((PaymentGatewayActivity) activity);
        }
    }
}
