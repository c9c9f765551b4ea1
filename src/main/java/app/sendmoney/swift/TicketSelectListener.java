/*
 * Click handler that stores 3 in currentDocType and opens the document viewer for type 3 with the
 * label "TICKET". It runs no processing or status check before opening the viewer.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class TicketSelectListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public TicketSelectListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.currentDocType = 3;
      SwiftPaymentFragment.openDocumentViewer(this.fragment, 3, "TICKET");
      return Unit.INSTANCE;
   }
}
