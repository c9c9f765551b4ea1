/*
 * Click handler that builds a new AddressListDialogFragment tied to the order-details fragment on
 * every click. It passes the dialog to b1 together with the fragment's W() and the dialog's own O.
 */
package app.belberen.ui;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Shows the address list dialog when clicked.
 */
public final class ShowTccDialogClickListener extends mb.h_2 implements lb.l_2 {
    public final BelbeRenOrderDetailsFragment fragment;

    public ShowTccDialogClickListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
    }

    @Override public final Object invoke(Object obj) {
        w.l_2.v((View) obj, "it");
        AddressListDialogFragment addressListDialogFragment = new AddressListDialogFragment(this.fragment);
        addressListDialogFragment.b1(this.fragment.W(), addressListDialogFragment.O);
        return bb.j_2.a;
    }
}
