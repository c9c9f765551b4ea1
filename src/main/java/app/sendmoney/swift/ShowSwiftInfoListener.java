/*
 * Click handler that builds and shows a modal MaterialDialog with the app title, the
 * swift_info_message text and an OK button that closes it through DismissDialogListener.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class ShowSwiftInfoListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public ShowSwiftInfoListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      // requireContext throws IllegalStateException when the fragment is not attached, so this
      // handler must run only while the fragment is attached.
      com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(this.fragment.requireContext(), com.afollestad.materialdialogs.ModalDialog.INSTANCE);
      dialog.title(R.string.app_title, null);
      dialog.message(R.string.swift_info_message, null, null);
      dialog.positiveButton(R.string.ok, null, null);
      // This second call supplies only the click callback; the button label comes from the call
      // just above.
      dialog.positiveButton(null, null, DismissDialogListener.INSTANCE);
      // The back button and taps outside the dialog also close it.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      return Unit.INSTANCE;
   }
}
