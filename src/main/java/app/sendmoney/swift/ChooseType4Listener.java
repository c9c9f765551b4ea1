/*
 * Click handler for document type 4 on the shared SwiftPaymentFragment; the view argument is
 * ignored. Nothing happens unless isDocumentNotProcessing returns true. Upload status 0 stores 4
 * in currentDocType and opens the loader dialog. Status 1 stores 4, shows the progress bar and
 * calls uploadDocument. Any other status does nothing.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class ChooseType4Listener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public ChooseType4Listener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      if (SwiftPaymentFragment.isDocumentNotProcessing(this.fragment)) {
         int status = SwiftPaymentFragment.getDocumentUploadStatus(this.fragment, 4);
         if (status != 0) {
            if (status == 1) {
               this.fragment.currentDocType = 4;
               SwiftPaymentFragment.showDocumentProgressBar(this.fragment);
               SwiftPaymentFragment.uploadDocument(this.fragment, 4);
            }
         } else {
            this.fragment.currentDocType = 4;
            SwiftPaymentFragment.showLoaderDialog(this.fragment);
         }
      }

      // Every path returns Unit.INSTANCE, the value a Unit-typed Kotlin Function1 gives back.
      return Unit.INSTANCE;
   }
}
