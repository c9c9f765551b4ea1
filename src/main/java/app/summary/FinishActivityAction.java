package app.summary;

import android.app.Activity;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dismisses the dialog, then finishes the host activity. A detached fragment has no activity, so
 * only the dismiss happens.
 */
public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SummaryDetailsFragment fragment;

    public FinishActivityAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialDialog it = (MaterialDialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.getString(R.string.okay);
        it.dismiss();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
