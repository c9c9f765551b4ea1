/*
 * Click handler with no permission check: it marks document type 7 as current and opens the
 * document viewer for that type under the title "OFFER LETTER", even when isDocumentActionAllowed
 * would refuse.
 */
package app.sendmoney.swift;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfferLetterClickListener extends Lambda implements Function1 {
    public final SwiftPaymentFragment fragment;

    public OfferLetterClickListener(SwiftPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        this.fragment.currentDocType = 7;
        SwiftPaymentFragment.openDocumentViewer(this.fragment, 7, "OFFER LETTER");
        return Unit.INSTANCE;
    }
}
