/*
 * Contract with one method that receives the MyOrdersActivity to attach.
 */
package app.orders;

import org.fenvaren.forex.ui.orders.MyOrdersActivity;

public interface MyOrdersActivityCallback {
    void attachActivity(MyOrdersActivity myOrdersActivity);
}
