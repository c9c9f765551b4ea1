package app.belberen.cart;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class ShowCurrencyDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenFragment fragment;
    
    public ShowCurrencyDialogHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // With an empty cart a click does nothing.
        if (!this.fragment.cartTravellers.isEmpty()) {
            BelbeRenFragment belbeRenFragment = this.fragment;
            // A fresh sheet is built on every click from the current travellers and replaces the
            // stored one.
            belbeRenFragment.cartItemsDialog = new CartBottomSheetFragment(belbeRenFragment.cartTravellers, belbeRenFragment);
            BelbeRenFragment belbeRenFragment2 = this.fragment;
            androidx.fragment.app.DialogFragment dialog = belbeRenFragment2.cartItemsDialog;
            if (dialog != null) {
                FragmentManager fragmentManager = belbeRenFragment2.getChildFragmentManager();
                androidx.fragment.app.Fragment tagSource = this.fragment.cartItemsDialog;
                dialog.show(fragmentManager, tagSource != null ? tagSource.O : null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
