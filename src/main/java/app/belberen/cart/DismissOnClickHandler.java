/*
 * Click callback for the currency dialog's close icon. It null-checks the clicked view and
 * dismisses the CurrencyListDialog it was built with, without telling that dialog's listener.
 */
package app.belberen.cart;

import android.view.View;

public final class DismissOnClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CurrencyListDialog dialog;
    
    public DismissOnClickHandler(CurrencyListDialog currencyListDialog) {
        super(1);
        this.dialog = currencyListDialog;
    }
    
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // The same dismiss the dialog makes after a currency is chosen.
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
