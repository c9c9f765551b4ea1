/*
 * Click handler on the order details screen that opens a TransactionHistoryFragment as a dialog.
 * It passes the displayed order's ID under the "order_id" argument key.
 */
package app.orders;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;
import org.fenvaren.forex.ui.orders.TransactionHistoryFragment;

public final class OpenTransactionHistoryClickHandler extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");

        Bundle bundle = new Bundle();
        // A null order ID is stored as a null string value, so the history screen receives the key
        // without an ID.
        bundle.putString("order_id", fragment.getOrderData().getORDER_ID());

        TransactionHistoryFragment transactionHistory = new TransactionHistoryFragment();
        transactionHistory.setArguments(bundle);

        // The fragment was just created and never added, so getTag() returns null and the dialog
        // is shown without a tag.
        String tag = transactionHistory.getTag();
        // Showing it through the child fragment manager ties the dialog's lifetime to the details
        // fragment rather than to the activity.
        transactionHistory.show(this.fragment.getChildFragmentManager(), tag);

        return Unit.INSTANCE;
    }

    public OpenTransactionHistoryClickHandler(OrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
