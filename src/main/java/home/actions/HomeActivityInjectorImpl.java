/*
 * Listener that runs dependency injection for the home activity when a context becomes available,
 * using the injector that the activity's generated component provides.
 */
package home.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import org.fenvaren.forex.ui.home.Hilt_HomeActivity;
import org.fenvaren.forex.ui.home.HomeActivity;

/** Injects the HomeActivity once, guarded by the activity's injected flag. */
public final class HomeActivityInjectorImpl implements OnContextAvailableListener {
    public final Hilt_HomeActivity activity;

    public HomeActivityInjectorImpl(Hilt_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection. The casts
        // throw ClassCastException unless the component implements HomeActivityInjector and the
        // activity is a HomeActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeActivityInjector) activity.generatedComponent()).injectActivity((HomeActivity) activity);
        }
    }
}
