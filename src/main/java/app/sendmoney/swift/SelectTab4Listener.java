/*
 * Click handler that switches the shared SwiftPaymentFragment to payment mode 4 through
 * selectPaymentMode. The clicked view is ignored, and modes 1 to 3 use sibling handlers.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class SelectTab4Listener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public SelectTab4Listener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.selectPaymentMode(4);
      return Unit.INSTANCE;
   }
}
