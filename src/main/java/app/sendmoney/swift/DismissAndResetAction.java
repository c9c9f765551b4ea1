/*
 * Dialog callback that puts the view model's selected document index back to 0 and then dismisses
 * the dialog.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissAndResetAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public DismissAndResetAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Upload results also restore 0 after each outcome, so this leaves selectedIndex as it is
      // after any handled upload. Until another type is selected, no uploaded document's status is
      // updated unless its type is 0.
      this.fragment.getSwiftViewModel().selectedIndex = 0;
      it.dismiss();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((MaterialDialog)var1);
      return Unit.INSTANCE;
   }
}
