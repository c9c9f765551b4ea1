/*
 * Click handler that closes the activity hosting the beneficiary list fragment.
 */
package beneficiary.ui;

import android.app.Activity;
import android.view.View;

import org.fenvaren.forex.ui.beneficiary.BeneficiaryListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseActivityAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryListFragment fragment;

    public CloseActivityAction(BeneficiaryListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the click does
        // nothing.
        if (activity != null)
            activity.finish();
        return Unit.INSTANCE;
    }
}
