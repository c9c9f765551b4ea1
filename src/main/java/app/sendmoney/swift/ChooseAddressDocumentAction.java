/*
 * Click handler for document type 3 that acts only while the fragment reports no document
 * processing. The fragment's upload status for type 3 chooses the step. Status 0 records the type
 * and opens the loader dialog. Status 1 records the type, shows the progress bar and starts the
 * upload at once. Any other status leaves everything unchanged.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseAddressDocumentAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public ChooseAddressDocumentAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if(SwiftPaymentFragment.isDocumentNotProcessing(this.fragment)) {
         switch(SwiftPaymentFragment.getDocumentUploadStatus(this.fragment, 3)) {
         case 0:
            this.fragment.currentDocType = 3;
            SwiftPaymentFragment.showLoaderDialog(this.fragment);
            break;
         case 1:
            this.fragment.currentDocType = 3;
            SwiftPaymentFragment.showDocumentProgressBar(this.fragment);
            SwiftPaymentFragment.uploadDocument(this.fragment, 3);

         }
      }

   }

   @Override
   public Object invoke(Object var1) {
      // Untyped entry point that Function1 callers use: it casts the argument to View, so any
      // other type throws ClassCastException, and it always returns Unit.
      this.invoke((View)var1);
      return Unit.INSTANCE;
   }
}
