/*
 * Callback contract that hands an OrderDetailsFragment instance to its implementer.
 */
package app.orders;

import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public interface OrderDetailsCallback {
    void onDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
