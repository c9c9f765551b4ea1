/*
 * Click handler that calls setDeliveryMode on the fragment with FALSE and true, ignoring which
 * view was clicked.
 */
package app.belberen.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

public final class ResetLoaderClickListener extends Lambda implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public ResetLoaderClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // SubmitPinCodeClickListener passes TRUE to the same call. Unlike that handler, this one
        // copies no PIN code.
        this.fragment.setDeliveryMode(Boolean.FALSE, true);
        return Unit.INSTANCE;
    }
}
