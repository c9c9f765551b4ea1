/*
 * Click handler that closes the activity hosting the given orders list fragment. It is a
 * one-argument Kotlin function that takes the clicked view and returns Unit.
 */
package app.orders;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.fenvaren.forex.ui.orders.MyOrdersListFragment;

public final class FinishActivityHandler extends Lambda implements Function1 {

    public final MyOrdersListFragment fragment;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        Activity activity = fragment.getActivity();
        // getActivity() is null while the fragment is detached, so a click then does nothing
        // instead of throwing.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public FinishActivityHandler(MyOrdersListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
