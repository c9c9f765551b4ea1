/*
 * Single-method callback that receives the SwiftPaymentFragment to act on.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public interface FragmentCallback {
   void handle(SwiftPaymentFragment fragment);
}
