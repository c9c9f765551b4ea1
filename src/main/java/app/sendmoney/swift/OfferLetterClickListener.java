package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import bb.j_2;
import lb.l_2;
import mb.h_2;

public final class OfferLetterClickListener extends h_2 implements l_2 {
    public final SwiftPaymentFragment fragment;

    public OfferLetterClickListener(SwiftPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        // Sets doc type 7 and opens the viewer without the isDocumentActionAllowed check that
        // GuardedClickListener applies.
        this.fragment.currentDocType = 7;
        SwiftPaymentFragment.openDocumentViewer(this.fragment, 7, "OFFER LETTER");
        return j_2.a;
    }
}
