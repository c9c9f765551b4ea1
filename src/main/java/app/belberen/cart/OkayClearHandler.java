package app.belberen.cart;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public final class OkayClearHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BelbeRenFragment fragment;
    
    public OkayClearHandler(BelbeRenFragment belbeRenFragment) {
        super(1);
        this.fragment = belbeRenFragment;
    }
    
    @Override
    public final Object invoke(Object object) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        this.fragment.getString(R.string.okay);
        dialog.dismiss();
        // The cart is emptied before proceedAfterCartClear runs, so that step always sees no
        // travellers.
        this.fragment.cartTravellers.clear();
        this.fragment.proceedAfterCartClear();
        return kotlin.Unit.INSTANCE;
    }
}
