/*
 * Click handler for one ProductTypeAdapter row. It passes the position fixed at construction to
 * the listener, which it reads through getMListener on each click.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProductTypeAdapter adapter;
    public final int position;

    public ListItemClick(ProductTypeAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(View obj) {
        this.adapter.getMListener().onItemClick(this.position);
        return Unit.INSTANCE;
    }
}
