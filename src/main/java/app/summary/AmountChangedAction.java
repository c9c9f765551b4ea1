/*
 * Converts the entered amount text to a double and passes it to the fragment's pay-button update.
 * An empty string counts as 0.0.
 */
package app.summary;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

public final class AmountChangedAction extends mb.h_2 implements lb.l_2 {
    public final SummaryDetailsFragment fragment;

    public AmountChangedAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        w.l_2.v(it, "it");
        double d2 = 0.0;
        // Only empty input falls back to zero. Any other text that is not a number makes
        // parseDouble throw NumberFormatException.
        if (it.length() > 0) {
            d2 = Double.parseDouble(it);
        }
        SummaryDetailsFragment fragment = this.fragment;
        int noFlag = SummaryDetailsFragment.NO_FLAG;
        fragment.updatePayButton(Double.valueOf(d2));
        return bb.j_2.a;
    }
}
