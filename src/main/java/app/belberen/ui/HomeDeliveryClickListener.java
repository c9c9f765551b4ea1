/*
 * Click handler that switches the order to delivery type 1 and refreshes the order summary. It
 * then drops the selected address, sets the view model's maxAmount to "0" and calls
 * clearDeliverySelection with false. The steps run strictly in that order on the fragment and its
 * view model.
 */
package app.belberen.ui;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

public final class HomeDeliveryClickListener extends Lambda implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public HomeDeliveryClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        BelbeRenOrderDetailsFragment fragment = this.fragment;
        // Delivery type 1 is the value for which the address observer asks for branches once the
        // PIN field has six characters.
        fragment.getSaveRequest().setDELIVERY_TYPE(1);
        this.fragment.updateOrderSummary();
        this.fragment.selectedAddress = null;
        BelbeRenViewModel model = this.fragment.getViewModel();
        Objects.requireNonNull(model);
        // maxAmount is held as a string, so the reset value is the text "0".
        model.maxAmount = "0";
        this.fragment.clearDeliverySelection(false);
        return Unit.INSTANCE;
    }
}
