/*
 * While the fragment reports no document processing, this click handler marks type 9 as the
 * current document type and shows the delete-document dialog for type 9. If a document is being
 * processed, it returns without changes.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectDocumentAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public SelectDocumentAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if(SwiftPaymentFragment.isDocumentNotProcessing(this.fragment)) {
         // The type is stored first because DeleteDocumentAction copies currentDocType into
         // selectedIndex instead of receiving the type directly.
         this.fragment.currentDocType = 9;
         SwiftPaymentFragment.showDeleteDocumentDialog(this.fragment, 9);
      }

   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
