package paymentgateway;

import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;

/**
 * Implemented by the activity component; HiltContextListener casts the component to it.
 */
public interface PaymentGatewayActivityInjector {
    void inject(PaymentGatewayActivity activity);
}
