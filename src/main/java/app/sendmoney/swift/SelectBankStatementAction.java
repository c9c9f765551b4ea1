/*
 * Click handler that acts only while no document is processing. It records type 12 as the
 * fragment's current document type and opens the delete-document dialog for type 12. At any other
 * time the tap is ignored.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectBankStatementAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public SelectBankStatementAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if(SwiftPaymentFragment.isDocumentNotProcessing(this.fragment)) {
         // The type is recorded before the dialog opens, since DeleteDocumentAction reads
         // currentDocType rather than taking a type argument.
         this.fragment.currentDocType = 12;
         SwiftPaymentFragment.showDeleteDocumentDialog(this.fragment, 12);
      }

   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
