/*
 * Click handler that empties the fragment binding's inputField by calling clear() on its current
 * text instead of assigning new text; the clicked view argument is unused.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class ClearInputListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public ClearInputListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.getBinding().inputField.getText().clear();
      return Unit.INSTANCE;
   }
}
