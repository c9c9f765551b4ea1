/*
 * Click handler that opens the follow-up screen for the fragment's order, choosing the activity
 * from the order's currency type. Types 1, 3 and 4 go to BelbeRenActivity and types 6 and 7 to
 * SendMoneyActivity, each with the order passed as the "order_details" extra; a null order or any
 * other type starts nothing.
 */
package app.orders;

import android.content.Intent;
import android.view.View;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;
import org.fenvaren.forex.ui.send_money.SendMoneyActivity;

public final class OrderActionClick extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    public OrderActionClick(OrderDetailsFragment orderDetailsFragment) {
        super(1);
        fragment = orderDetailsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");

        // Each type test compares the value after AppUtils.removeTrailingZero, and a null
        // CURRENCY_TYPE becomes null, which matches none of the strings.
        Intent intent;

        // buy forex orders (currency types 1, 3 and 4)
        if (fragment.orderData == null || !kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE() != null ? AppUtils.removeTrailingZero(fragment.getOrderData().getCURRENCY_TYPE()) : null, "1") && !kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE() != null ? AppUtils.removeTrailingZero(fragment.getOrderData().getCURRENCY_TYPE()) : null, "3") && !kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE() != null ? AppUtils.removeTrailingZero(fragment.getOrderData().getCURRENCY_TYPE()) : null, "4")) {
            // send money orders (currency types 6 and 7)
            if (fragment.orderData != null && (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE() != null ? AppUtils.removeTrailingZero(fragment.getOrderData().getCURRENCY_TYPE()) : null, "6") || kotlin.jvm.internal.Intrinsics.areEqual(fragment.getOrderData().getCURRENCY_TYPE() != null ? AppUtils.removeTrailingZero(fragment.getOrderData().getCURRENCY_TYPE()) : null, "7"))) {
                // This branch is also guarded against null orderData, so a missing order skips
                // both launches.
                intent = new Intent(fragment.requireActivity(), SendMoneyActivity.class).putExtra("order_details", fragment.getOrderData());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(requireActivity()…ata\n                    )");
                fragment.startActivity(intent);
            }
        } else {
            // Reached only when orderData is non-null and the normalized type equals "1", "3" or
            // "4"; the whole order object is handed over as the extra.
            intent = new Intent(fragment.requireActivity(), BelbeRenActivity.class).putExtra("order_details", fragment.getOrderData());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(requireActivity()…ata\n                    )");
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
