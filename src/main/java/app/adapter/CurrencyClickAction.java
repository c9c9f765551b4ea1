/*
 * Click callback for one currency row: invoking it passes the bound currency straight to the
 * parent CurrencyListAdapter's listener and ignores the clicked View.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.fenvaren.forex.data.model.SaveTransactionCurrencies;

public final class CurrencyClickAction implements Function1<View, Unit> {

    public final CurrencyListAdapter parent;
    public final SaveTransactionCurrencies currencies;
    public final int position;

    public CurrencyClickAction(CurrencyListAdapter parent, SaveTransactionCurrencies currencies, int position) {
        super();
        this.parent = parent;
        this.currencies = currencies;
        this.position = position;
    }

    @Override
    public Unit invoke(View view) {
        // Reads the listener at click time, so replacing parent.listener after binding changes who
        // is notified.
        parent.listener.onCurrencySelected(currencies);
        return Unit.INSTANCE;
    }
}
