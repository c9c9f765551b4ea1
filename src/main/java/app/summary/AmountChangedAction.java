package app.summary;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

public final class AmountChangedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SummaryDetailsFragment fragment;

    public AmountChangedAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        double d2 = 0.0;
        // Empty text counts as 0, so clearing the field still updates the pay button. Non-numeric
        // text throws NumberFormatException.
        if (it.length() > 0) {
            d2 = Double.parseDouble(it);
        }
        SummaryDetailsFragment fragment = this.fragment;
        int noFlag = SummaryDetailsFragment.NO_FLAG;
        fragment.updatePayButton(Double.valueOf(d2));
        return kotlin.Unit.INSTANCE;
    }
}
