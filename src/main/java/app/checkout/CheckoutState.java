/*
 * Immutable snapshot of one checkout: a timestamp, a payment config, a status and its flags. It
 * implements CheckoutSource by returning two of the fields it was built with.
 */
package app.checkout;

/**
 * Every field is final and set once, so a built instance never changes; timestamp and config are
 * reachable only through the public fields, not the interface.
 */
public final class CheckoutState implements CheckoutSource {
    public final long timestamp;
    public final PaymentConfig config;
    public final CheckoutStatus state;
    public final CheckoutFlags flags;

    public CheckoutState(long timestamp, PaymentConfig config, CheckoutStatus state, CheckoutFlags flags) {
        this.timestamp = timestamp;
        this.config = config;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final CheckoutStatus getState() {
        return this.state;
    }

    @Override
    public final CheckoutFlags getFlags() {
        return this.flags;
    }
}
