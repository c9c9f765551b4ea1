/*
 * Click handler that sets the fragment's current document type to 8 and opens the document viewer
 * for type 8 labelled "INVOICE". It runs whether or not a document is being processed.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadInvoiceAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public UploadInvoiceAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Set before the viewer opens, so later reads of currentDocType see 8.
      this.fragment.currentDocType = 8;
      SwiftPaymentFragment.openDocumentViewer(this.fragment, 8, "INVOICE");
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
