/*
 * Click handler that leaves the order details screen by navigating up with the navigation
 * controller found for the held fragment.
 */
package app.orders;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public final class NavigateUpClickHandler extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // findNavController walks up from the fragment to its NavHostFragment and throws if the
        // fragment is not hosted in one.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public NavigateUpClickHandler(OrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
