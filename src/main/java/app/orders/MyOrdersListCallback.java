/*
 * Contract with one method that receives the MyOrdersListFragment to attach.
 */
package app.orders;

import org.fenvaren.forex.ui.orders.MyOrdersListFragment;

public interface MyOrdersListCallback {
    void attachFragment(MyOrdersListFragment myOrdersListFragment);
}
