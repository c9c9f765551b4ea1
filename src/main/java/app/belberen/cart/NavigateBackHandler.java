/*
 * Click callback that moves the fragment's navigation controller up one destination, the same as
 * the up button. The clicked view is only null-checked.
 */
package app.belberen.cart;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class NavigateBackHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenFragment fragment;
    
    public NavigateBackHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host. The boolean from navigateUp is ignored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        return kotlin.Unit.INSTANCE;
    }
}
