/*
 * Click handler for one order card. It forwards the order it was built with to the adapter's
 * listener as a selection, so a click reports the order as it was bound.
 */
package app.orders;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;

public final class OrderSelectHandler extends Lambda implements Function1 {

    public final OrdersAdapter2 adapter;
    public final GetMyOrdersResponse order;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // The listener is read from the adapter when the click happens, not when the handler is
        // built.
        adapter.listener.onOrderSelected(order);
        return Unit.INSTANCE;
    }

    public OrderSelectHandler(
            OrdersAdapter2 adapter,
            GetMyOrdersResponse order) {
        super(1);
        this.adapter = adapter;
        this.order = order;
    }
}
