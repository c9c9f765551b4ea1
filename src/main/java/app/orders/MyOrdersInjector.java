/*
 * Injects the given activity once its context becomes available. It sets the activity's injected
 * flag before asking the generated component to attach the activity, so later callbacks skip
 * injection.
 */
package app.orders;

import org.fenvaren.forex.ui.orders.Hilt_MyOrdersActivity;
import org.fenvaren.forex.ui.orders.MyOrdersActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyOrdersInjector implements OnContextAvailableListener {

    public final Hilt_MyOrdersActivity activity;

    public MyOrdersInjector(Hilt_MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        final Hilt_MyOrdersActivity openActivity = activity;

        if (!openActivity.injected) {
            openActivity.injected = true;
            ((MyOrdersActivityCallback) openActivity.generatedComponent())
                    .attachActivity((MyOrdersActivity) openActivity);
        }
    }
}
