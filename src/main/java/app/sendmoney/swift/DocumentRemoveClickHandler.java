/*
 * Click handler that removes the type-9 document: it marks 9 as the fragment's current doc type,
 * removes the first entry with doc type 9 from the view model's uploadedDocuments, then refreshes
 * the fragment's document list.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class DocumentRemoveClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwiftPaymentFragment fragment;

    public DocumentRemoveClickHandler(SwiftPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(View it) {
        this.fragment.currentDocType = 9;
        int size = this.fragment.getSendMoneyViewModel().uploadedDocuments.size();
        for (int index = 0; index < size; index++) {
            if (this.fragment.getSendMoneyViewModel().uploadedDocuments.get(index).getMDocType() == 9) {
                this.fragment.getSendMoneyViewModel().uploadedDocuments.remove(index);
                // Only the first match is removed, so duplicates stay. Without the break, the
                // cached size would let the loop read past the end of the shortened list.
                break;
            }
        }
        this.fragment.refreshUploadedDocuments();
    }
}
