/*
 * Click handler that stores 4 in currentDocType and opens the document viewer for type 4 with the
 * label "VISA". Unlike ChooseType4Listener, it runs no processing or status check first.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class VisaSelectListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public VisaSelectListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.currentDocType = 4;
      SwiftPaymentFragment.openDocumentViewer(this.fragment, 4, "VISA");
      return Unit.INSTANCE;
   }
}
