package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import bb.j_2;
import lb.l_2;
import mb.h_2;

public final class GuardedClickListener extends h_2 implements l_2 {
    public final SwiftPaymentFragment fragment;

    public GuardedClickListener(SwiftPaymentFragment swiftPaymentFragment) {
        super(1);
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final Object invoke(Object view) {
        // When not allowed, nothing changes, including currentDocType; otherwise type 7 is set
        // before selectDocument reads it.
        if (SwiftPaymentFragment.isDocumentActionAllowed(this.fragment)) {
            this.fragment.currentDocType = 7;
            SwiftPaymentFragment.selectDocument(this.fragment, 7);
        }
        return j_2.a;
    }
}
