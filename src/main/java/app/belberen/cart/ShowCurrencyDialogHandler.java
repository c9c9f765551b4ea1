/*
 * Click callback that opens the cart bottom sheet. It shows nothing when cartTravellers is empty.
 * Otherwise it builds a new CartBottomSheetFragment over that list and the fragment, stores it in
 * cartItemsDialog, and shows it with the manager from the fragment's W().
 */
package app.belberen.cart;

import android.view.View;

import androidx.fragment.app.a0_2;

import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class ShowCurrencyDialogHandler extends mb.h_2 implements lb.l_2 {
    public final BelbeRenFragment fragment;
    
    public ShowCurrencyDialogHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        w.l_2.v((View) view, "it");
        if (!this.fragment.cartTravellers.isEmpty()) {
            BelbeRenFragment belbeRenFragment = this.fragment;
            // Each click makes a new sheet and replaces the earlier reference in cartItemsDialog.
            belbeRenFragment.cartItemsDialog = new CartBottomSheetFragment(belbeRenFragment.cartTravellers, belbeRenFragment);
            BelbeRenFragment belbeRenFragment2 = this.fragment;
            androidx.fragment.app.m_2 dialog = belbeRenFragment2.cartItemsDialog;
            if (dialog != null) {
                a0_2 fragmentManager = belbeRenFragment2.W();
                androidx.fragment.app.n_2 tagSource = this.fragment.cartItemsDialog;
                // The tag passed to b1 is the sheet's own O field, or null when no sheet is
                // stored.
                dialog.b1(fragmentManager, tagSource != null ? tagSource.O : null);
            }
        }
        return bb.j_2.a;
    }
}
