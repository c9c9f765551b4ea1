/*
 * Dialog button callback that accepts the newly computed cart total. It sets the transaction
 * amount to unusedAmountB rounded up to a whole number, stores the gap as the fragment's
 * roundOffAmount, and then prepares the transaction.
 */
package app.summary;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import dialogs.AlertDialogBuilder;
import helpers.CoroutineHelpers;

public final class RoundOffConfirmAction extends mb.h_2 implements lb.l_2 {
    public final SummaryDetailsFragment fragment;

    public RoundOffConfirmAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        w.l_2.v((AlertDialogBuilder) obj, "it");
        SummaryDetailsFragment fragment = this.fragment;
        int noFlag = SummaryDetailsFragment.NO_FLAG;
        fragment.getTransaction().setLC_AMOUNT(CoroutineHelpers.roundToLong(Math.ceil(this.fragment.getViewModel().unusedAmountB)));
        SummaryDetailsFragment summaryDetailsFragment = this.fragment;
        Long lc_AMOUNT = summaryDetailsFragment.getTransaction().getLC_AMOUNT();
        w.l_2.s(lc_AMOUNT);
        // Example: a total of 1234.40 gives an LC_AMOUNT of 1235 and a roundOffAmount of about
        // 0.60. prepareTransaction runs only after both values are set.
        summaryDetailsFragment.roundOffAmount = lc_AMOUNT.longValue() - this.fragment.getViewModel().unusedAmountB;
        this.fragment.prepareTransaction();
        return bb.j_2.a;
    }
}
