/*
 * Click action with the same effect as PaymentStatusDismissAction: it finishes the fragment's host
 * activity. When the fragment is detached and getActivity() is null, the click is ignored.
 */
package app.ui.hilt;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.PaymentStatusFragment;

public final class PaymentStatusFinishAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PaymentStatusFragment fragment;

    public PaymentStatusFinishAction(PaymentStatusFragment paymentStatusFragment) {
        super(1);
        this.fragment = paymentStatusFragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
