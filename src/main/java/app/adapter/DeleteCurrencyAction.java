/*
 * Delete handler for one cart currency row: on a tap it passes the stored position and entry to
 * the adapter's listener and returns Unit.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;

public final class DeleteCurrencyAction extends Lambda implements Function1 {
    public final CurrencyCartAdapter adapter;

    public final int position;

    public final SaveTransactionCurrencies currency;

    @Override
    public final Object invoke(Object obj) {
        // The View argument must be non-null but is not otherwise used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        adapter.listener.onDeleteClick(position, currency);
        return Unit.INSTANCE;
    }

    public DeleteCurrencyAction(CurrencyCartAdapter currencyCartAdapter, int itemPosition, SaveTransactionCurrencies saveTransactionCurrencies) {
        super(1);
        adapter = currencyCartAdapter;
        position = itemPosition;
        currency = saveTransactionCurrencies;
    }
}
