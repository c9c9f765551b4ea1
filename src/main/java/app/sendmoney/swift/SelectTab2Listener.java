/*
 * Click handler that switches the shared SwiftPaymentFragment to payment mode 2 through
 * selectPaymentMode. The clicked view is ignored, and modes 1, 3 and 4 use sibling handlers.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class SelectTab2Listener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public SelectTab2Listener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.selectPaymentMode(2);
      return Unit.INSTANCE;
   }
}
