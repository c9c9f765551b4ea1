/*
 * Gated click handler for document type 9 that branches on getDocumentStatus: status 0 opens the
 * upload chooser, status 1 clears the current selection and shows the options for type 9, and any
 * other status does nothing.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentClickListener extends Lambda implements Function1 {
    public final SwiftPaymentFragment fragment;

    public PaymentClickListener(SwiftPaymentFragment swiftPaymentFragment) {
        super(1);
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final Object invoke(Object view) {
        if (SwiftPaymentFragment.isDocumentActionAllowed(this.fragment)) {
            int status = SwiftPaymentFragment.getDocumentStatus(this.fragment, 9);
            if (status == 0) {
                // Set in both handled branches before the next call, so a later upload or delete
                // result applies to type 9; an unhandled status leaves the previous type in place.
                this.fragment.currentDocType = 9;
                SwiftPaymentFragment.showUploadChooser(this.fragment);
            } else if (status == 1) {
                this.fragment.currentDocType = 9;
                SwiftPaymentFragment.clearDocumentSelection(this.fragment);
                SwiftPaymentFragment.showDocumentOptions(this.fragment, 9);
            }
        }
        return Unit.INSTANCE;
    }
}
