/*
 * Confirm-button callback: it passes the okay string to the fragment's g0, dismisses the dialog,
 * empties cartTravellers and then calls proceedAfterCartClear.
 */
package app.belberen.cart;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class OkayClearHandler extends mb.h_2 implements lb.l_2 {
    public final BelbeRenFragment fragment;
    
    public OkayClearHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object object) {
        o2.f_2 dialog = (o2.f_2) object;
        w.l_2.v(dialog, "it");
        this.fragment.g0(R.string.okay);
        dialog.dismiss();
        // Clearing comes first, so proceedAfterCartClear runs with an empty cartTravellers list.
        this.fragment.cartTravellers.clear();
        this.fragment.proceedAfterCartClear();
        return bb.j_2.a;
    }
}
