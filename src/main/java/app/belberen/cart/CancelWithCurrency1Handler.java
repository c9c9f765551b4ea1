/*
 * Dialog callback for a cancel button: it passes the cancel string to the fragment's g0, dismisses
 * the dialog, calls selectCurrencyTypeOne, and resets the order request to currency type 1 with
 * card number "0". When an order is being edited, it also copies the view model's currencyType and
 * cardNumber onto the loaded order details.
 */
package app.belberen.cart;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class CancelWithCurrency1Handler extends mb.h_2 implements lb.l_2 {
    public final BelbeRenFragment fragment;
    
    public CancelWithCurrency1Handler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object object) {
        o2.f_2 dialog = (o2.f_2) object;
        w.l_2.v(dialog, "it");
        this.fragment.g0(R.string.cancel);
        dialog.dismiss();
        this.fragment.selectCurrencyTypeOne();
        this.fragment.getOrderRequest().setCURRENCY_TYPE(1);
        this.fragment.getOrderRequest().setTCC_CARDNO("0");
        // The order details take the view model's values, not the 1 and "0" just written to the
        // request.
        if (this.fragment.isEditingOrder()) {
            OrderDetailsResponse orderDetailsResponse = this.fragment.getOrderDetails();
            if (orderDetailsResponse != null) {
                orderDetailsResponse.setCURRENCY_TYPE(this.fragment.getViewModel().currencyType);
            }
            // getOrderDetails is read again and null-checked again, so either setter is skipped on
            // its own when no details are loaded.
            orderDetailsResponse = this.fragment.getOrderDetails();
            if (orderDetailsResponse != null) {
                orderDetailsResponse.setTCC_CARDNO(this.fragment.getViewModel().cardNumber);
            }
        }
        return bb.j_2.a;
    }
}
