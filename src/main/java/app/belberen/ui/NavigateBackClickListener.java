/*
 * Click handler that moves the fragment's navigation one level up through NavigationHelper. It
 * returns Unit as Function1 requires.
 */
package app.belberen.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.NavigationHelper;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

public final class NavigateBackClickListener extends Lambda implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public NavigateBackClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        // The clicked view is only null-checked. The handler does not use it.
        Intrinsics.checkNotNullParameter(view, "it");
        NavigationHelper.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
