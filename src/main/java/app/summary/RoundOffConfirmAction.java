package app.summary;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog action that rounds unusedAmountB up into LC_AMOUNT, keeps the added part in
 * roundOffAmount, then prepares the transaction.
 */
public final class RoundOffConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SummaryDetailsFragment fragment;

    public RoundOffConfirmAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MaterialDialog) obj, "it");
        SummaryDetailsFragment fragment = this.fragment;
        int noFlag = SummaryDetailsFragment.NO_FLAG;
        // This uses unusedAmountB, while the no-dialog path in SummaryLimitObserver rounds
        // unusedRateZ. Example: 1500.10 gives 1501 and a roundOffAmount of about 0.90.
        fragment.getTransaction().setLC_AMOUNT(kotlin.math.MathKt.roundToLong(Math.ceil(this.fragment.getViewModel().unusedAmountB)));
        SummaryDetailsFragment summaryDetailsFragment = this.fragment;
        Long lc_AMOUNT = summaryDetailsFragment.getTransaction().getLC_AMOUNT();
        kotlin.jvm.internal.Intrinsics.checkNotNull(lc_AMOUNT);
        summaryDetailsFragment.roundOffAmount = lc_AMOUNT.longValue() - this.fragment.getViewModel().unusedAmountB;
        this.fragment.prepareTransaction();
        return kotlin.Unit.INSTANCE;
    }
}
