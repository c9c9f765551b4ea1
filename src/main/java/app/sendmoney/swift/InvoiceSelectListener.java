/*
 * Click handler that stores 8 in currentDocType and opens the document viewer for type 8 with the
 * label "INVOICE". Unlike ChooseType8Listener, it runs no processing or status check first.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class InvoiceSelectListener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public InvoiceSelectListener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.currentDocType = 8;
      SwiftPaymentFragment.openDocumentViewer(this.fragment, 8, "INVOICE");
      return Unit.INSTANCE;
   }
}
