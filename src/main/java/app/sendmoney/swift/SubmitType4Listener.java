/*
 * Click handler that acts only when isDocumentNotProcessing returns true. It then sets
 * currentDocType to 4 and asks the fragment to show its delete-document dialog for type 4;
 * otherwise the click is ignored.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class SubmitType4Listener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public SubmitType4Listener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      if (SwiftPaymentFragment.isDocumentNotProcessing(this.fragment)) {
         this.fragment.currentDocType = 4;
         SwiftPaymentFragment.showDeleteDocumentDialog(this.fragment, 4);
      }

      return Unit.INSTANCE;
   }
}
