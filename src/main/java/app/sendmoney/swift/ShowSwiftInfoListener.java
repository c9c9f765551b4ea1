package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

/**
 * Click handler that builds and shows the SWIFT info dialog.
 */
public final class ShowSwiftInfoListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public ShowSwiftInfoListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      o2.f_2 dialog = new o2.f_2(this.fragment.M0(), o2.g_2.a);
      dialog.e(R.string.app_title, null);
      o2.f_2.b(dialog, R.string.swift_info_message, null, 6);
      o2.f_2.d(dialog, R.string.ok, null, 6);
      // Only this call supplies a listener, the shared DismissDialogListener.
      o2.f_2.d(dialog, null, DismissDialogListener.INSTANCE, 3);
      // Both a back press and a tap outside can close the dialog.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      return Unit.INSTANCE;
   }
}
