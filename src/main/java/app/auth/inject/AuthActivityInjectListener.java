/*
 * Runs field injection for an AuthActivity the first time its context becomes available. It casts
 * the activity's generated component to AuthActivityInjector and hands it the activity, guarded by
 * the activity's own injected flag.
 */
package app.auth.inject;

import org.fenvaren.forex.ui.auth.AuthActivity;
import org.fenvaren.forex.ui.auth.Hilt_AuthActivity;

/**
 * Injects AuthActivity's dependencies when the activity's context becomes available.
 */
public final class AuthActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final Hilt_AuthActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context)
    {
        // inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before inject runs, so even if inject throws, later callbacks on the
            // same activity skip injection.
            activity.injected = true;
            ((AuthActivityInjector) activity.generatedComponent()).inject((AuthActivity) this.activity);
        }
    }
    
    public  AuthActivityInjectListener(final Hilt_AuthActivity activity) {
        this.activity = activity;
    }
}
