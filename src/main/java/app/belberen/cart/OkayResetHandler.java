package app.belberen.cart;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class OkayResetHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenFragment fragment;
    
    public OkayResetHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object object) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        this.fragment.getString(R.string.okay);
        dialog.dismiss();
        // The cart is emptied before proceedAfterCartReset runs, so that step always sees no
        // travellers.
        this.fragment.cartTravellers.clear();
        this.fragment.proceedAfterCartReset();
        return kotlin.Unit.INSTANCE;
    }
}
