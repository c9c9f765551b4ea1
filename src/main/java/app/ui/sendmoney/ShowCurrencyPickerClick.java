/*
 * Click handler that opens a currency picker listing the view model's saveTransactionCurrencies
 * for the SWIFT transfer screen.
 */
package app.ui.sendmoney;

import android.view.View;

import app.belberen.cart.CurrencyListDialog;
import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

public final class ShowCurrencyPickerClick extends Lambda implements Function1 {
    public final SwiftTransferFragment fragment;

    /**
     * Shows the currency picker dialog.
     */
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        int currentCurrencyPos = SwiftTransferFragment.DEFAULT_INDEX;
        ArrayList<SaveTransactionCurrencies> currencies = this.fragment.getViewModel().saveTransactionCurrencies;
        // The fragment is passed in along with the list, so the dialog holds a reference back to
        // the screen that opened it.
        CurrencyListDialog dialog = new CurrencyListDialog(currencies, this.fragment);

        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to its activity.
        dialog.show(this.fragment.getChildFragmentManager(), dialog.getTag());
        return Unit.INSTANCE;
    }

    public ShowCurrencyPickerClick(SwiftTransferFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
