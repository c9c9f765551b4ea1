/*
 * Click callback holding a CartBottomSheetFragment. It passes the clicked view to w.l_2.v and then
 * calls the sheet's U0.
 */
package app.belberen.cart;

import android.view.View;

public final class InitContextHandler extends mb.h_2 implements lb.l_2 {
    public final CartBottomSheetFragment dialog;
    
    public InitContextHandler(CartBottomSheetFragment cartBottomSheetFragment) {
        super(1);
        this.dialog = cartBottomSheetFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        w.l_2.v((View) view, "it");
        this.dialog.U0();
        return bb.j_2.a;
    }
}
