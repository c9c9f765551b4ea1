/*
 * Click handler that stores document type 8 as current and deletes the first uploadedDocuments
 * entry of type 8 from the send-money view model. It then asks the fragment to reset its document
 * views.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveInvoiceAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public RemoveInvoiceAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.fragment.currentDocType = 8;
      int i = 0;

      // The loop bound is fixed before any removal, so breaking straight after remove avoids
      // indexing past the shrunken list. Later entries of type 8 stay, and an empty list leaves
      // nothing to remove.
      for(int size = this.fragment.getSendMoneyViewModel().uploadedDocuments.size(); i < size; ++i) {
         if(this.fragment.getSendMoneyViewModel().uploadedDocuments.get(i).getMDocType() == 8) {
            this.fragment.getSendMoneyViewModel().uploadedDocuments.remove(i);
            break;
         }
      }

      this.fragment.resetDocumentViews();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
