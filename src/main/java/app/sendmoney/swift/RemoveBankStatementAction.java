/*
 * Click handler that sets the current document type to 12 and removes the first entry of type 12
 * from the send-money view model's uploadedDocuments. It then has the fragment reset its document
 * views.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveBankStatementAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public RemoveBankStatementAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.fragment.currentDocType = 12;
      int i = 0;

      // The size is captured once, so the break after remove keeps the loop from reading past the
      // shortened list. Only the first match is removed, and an empty list or no match leaves the
      // list unchanged.
      for(int size = this.fragment.getSendMoneyViewModel().uploadedDocuments.size(); i < size; ++i) {
         if(this.fragment.getSendMoneyViewModel().uploadedDocuments.get(i).getMDocType() == 12) {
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
