/*
 * Click handler that sets currentDocType to 8 and removes the first type-8 entry from the view
 * model's documents. It then calls resetDocumentViews, which also runs when the list is empty or
 * has no match.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class RemoveDocType8Listener extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public RemoveDocType8Listener(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.fragment.currentDocType = 8;
      int size = this.fragment.getSendMoneyViewModel().documents.size();
      // Drop the first document of this type, then refresh the document views.
      for (int index = 0; index < size; index++) {
         if (this.fragment.getSendMoneyViewModel().documents.get(index).getMDocType() == 8) {
            this.fragment.getSendMoneyViewModel().documents.remove(index);
            // Stopping after one removal keeps later matches in place and keeps the loop from
            // indexing with the size read before the list shrank. For example, types [8, 3, 8]
            // become [3, 8].
            break;
         }
      }

      this.fragment.resetDocumentViews();
      return Unit.INSTANCE;
   }
}
