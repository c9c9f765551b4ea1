/*
 * Injects the address activity's dependencies the first time its context becomes available: the
 * listener keeps the activity, and the callback asks the activity's generated component, seen as
 * an AddressActivityInjector, to inject it.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.AddressActivity;
import org.fenvaren.forex.ui.address.Hilt_AddressActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddressActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_AddressActivity activity;

    public AddressActivityInjectListener(Hilt_AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AddressActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeat callback skips injection.
            activity.injected = true;
            ((AddressActivityInjector) activity.generatedComponent()).inject((AddressActivity) activity);
        }
    }
}
