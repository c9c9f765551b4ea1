package app.belberen.cart;

import android.view.View;

public final class InitContextHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CartBottomSheetFragment dialog;
    
    public InitContextHandler(CartBottomSheetFragment cartBottomSheetFragment) {
        super(1);
        this.dialog = cartBottomSheetFragment;
    }
    
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // The clicked view is unused; only U0 on the sheet is invoked.
        this.dialog.U0();
        return kotlin.Unit.INSTANCE;
    }
}
