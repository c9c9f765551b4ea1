/*
 * Type held in CheckoutState's config field; it declares two public constructors and no members.
 */
package app.checkout;

public final class PaymentConfig {
    public PaymentConfig(String key, String paymentMode, String orderId, String environment, boolean saveCard) {}
    public PaymentConfig() {}
}
