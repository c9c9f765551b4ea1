/*
 * Click handler that drops the first uploaded document of type 7 from the send-money view model's
 * list, then rebuilds the document views.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveDocumentClickListener extends Lambda implements Function1 {
    public final SwiftPaymentFragment fragment;

    public RemoveDocumentClickListener(SwiftPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        this.fragment.currentDocType = 7;
        int i = 0;
        // Reading size once is enough because the loop stops right after its single removal, so it
        // never indexes past the shortened list; a second type-7 entry would stay.
        int size = this.fragment.getSendMoneyViewModel().uploadedDocuments.size();
        while (true) {
            if (i >= size) {
                break;
            }
            if (this.fragment.getSendMoneyViewModel().uploadedDocuments.get(i).getMDocType() == 7) {
                this.fragment.getSendMoneyViewModel().uploadedDocuments.remove(i);
                break;
            }
            i++;
        }
        this.fragment.resetDocumentViews();
        return Unit.INSTANCE;
    }
}
