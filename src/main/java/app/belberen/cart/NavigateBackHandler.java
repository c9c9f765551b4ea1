package app.belberen.cart;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class NavigateBackHandler extends mb.h_2 implements lb.l_2 {
    public final BelbeRenFragment fragment;
    
    public NavigateBackHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        // The clicked view is only null-checked; the action does not depend on it.
        w.l_2.v((View) view, "it");
        r5.b_2.f(this.fragment).n();
        return bb.j_2.a;
    }
}
