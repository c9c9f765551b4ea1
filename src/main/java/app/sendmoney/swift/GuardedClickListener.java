/*
 * Click handler that, only when SwiftPaymentFragment.isDocumentActionAllowed passes, marks
 * document type 7 as current and calls selectDocument for it.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuardedClickListener extends Lambda implements Function1 {
    public final SwiftPaymentFragment fragment;

    public GuardedClickListener(SwiftPaymentFragment swiftPaymentFragment) {
        super(1);
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final Object invoke(Object view) {
        if (SwiftPaymentFragment.isDocumentActionAllowed(this.fragment)) {
            // Set before selecting because ResultObserver's delete branch removes the document
            // whose type matches this field; a refused check leaves it unchanged.
            this.fragment.currentDocType = 7;
            SwiftPaymentFragment.selectDocument(this.fragment, 7);
        }
        return Unit.INSTANCE;
    }
}
