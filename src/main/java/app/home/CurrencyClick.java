/*
 * Click handler bound to one list row. It forwards the position captured at bind time to the
 * adapter's listener and ignores the clicked view.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyClick extends Lambda<Unit> implements Function1<View, Unit> {

    public final CurrencyAdapter adapter;
    public final int position;

    public CurrencyClick(CurrencyAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(View obj) {
        CurrencyAdapter currencyAdapter = this.adapter;
        currencyAdapter.listener.onItemClick2(this.position);
        return Unit.INSTANCE;
    }
}
