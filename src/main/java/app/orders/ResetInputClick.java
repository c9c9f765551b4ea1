/*
 * Click handler that passes an empty string to the fragment's setUploadedFile and returns Unit.
 */
package app.orders;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public final class ResetInputClick extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    public ResetInputClick(OrderDetailsFragment orderDetailsFragment) {
        // super(1) declares the lambda's arity as one, matching the single View argument that
        // invoke receives.
        super(1);
        fragment = orderDetailsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        fragment.setUploadedFile("");
        return Unit.INSTANCE;
    }
}
