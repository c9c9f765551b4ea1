/*
 * Dialog button callback that dismisses the dialog and then finishes the activity hosting the
 * fragment, which closes the whole screen rather than just the dialog.
 */
package app.summary;

import android.app.Activity;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import dialogs.AlertDialogBuilder;

public final class FinishActivityAction extends mb.h_2 implements lb.l_2 {
    public final SummaryDetailsFragment fragment;

    public FinishActivityAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AlertDialogBuilder it = (AlertDialogBuilder) obj;
        w.l_2.v(it, "it");
        this.fragment.getString(R.string.okay);
        it.dismiss();
        Activity activity = this.fragment.getActivity();
        // getActivity() returns null once the fragment is detached. In that case only the dialog
        // is dismissed.
        if (activity != null) {
            activity.finish();
        }
        return bb.j_2.a;
    }
}
