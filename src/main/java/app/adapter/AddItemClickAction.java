/*
 * Click callback for a row's currency area: it checks the clicked view is non-null, then reports
 * the row position captured at bind time to the adapter's listener as a currency-item click.
 */
package app.adapter;

import android.view.View;

public final class AddItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TravellerAdapter adapter;
    public final int position;

    public AddItemClickAction(TravellerAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) it, "it");
        adapter.listener.onCurrencyItemClick(position);
        return kotlin.Unit.INSTANCE;
    }
}
