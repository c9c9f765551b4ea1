package app.belberen.cart;

import android.view.View;

public final class DismissOnClickHandler extends mb.h_2 implements lb.l_2 {
    public final CurrencyListDialog dialog;
    
    public DismissOnClickHandler(CurrencyListDialog currencyListDialog) {
        super(1);
        this.dialog = currencyListDialog;
    }
    
    @Override
    public final Object invoke(Object view) {
        w.l_2.v((View) view, "it");
        // This is the same V0(false, false) call the dialog makes after a currency is chosen.
        this.dialog.V0(false, false);
        return bb.j_2.a;
    }
}
