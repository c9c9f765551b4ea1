/*
 * Click handler that moves up one level in navigation by calling navigateUp on the NavController
 * found for the fragment. The clicked View is only null-checked.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateBackAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public NavigateBackAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // NavHostFragment.findNavController throws IllegalStateException when the fragment has no
      // NavController in its hierarchy.
      NavHostFragment.findNavController(this.fragment).navigateUp();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
