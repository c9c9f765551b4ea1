/*
 * Base for AddTravellerFragment that hooks it into Hilt injection. On attach it wraps the host
 * context once, lazily creates a single component manager, and injects the fragment through
 * TravellerFragmentCallback.attachTo. getContext, layout inflaters and the default view-model
 * factory all go through that wrapper and component. The two-argument onViewCreated is narrowed to
 * a one-argument hook that the subclass implements.
 */
package app.travellers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;


import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

public abstract class HiltAddTravellerFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so the two onAttach overloads, which can both run during one attach,
     * inject only once.
     */
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public HiltAddTravellerFragment() {}

    public HiltAddTravellerFragment(int i) {
        super(i);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs only once; later calls keep the first wrapper and flag, even across a reattach.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null base context yields null.
        // After detaching, the result is also null unless the flag was read as true, in which case
        // the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = contextWrapper;
        // A reattach to a different activity fails here, because the kept wrapper still points at
        // the first activity.
        dagger.hilt.internal.Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            ((TravellerFragmentCallback) generatedComponent()).attachTo((AddTravellerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TravellerFragmentCallback) generatedComponent()).attachTo((AddTravellerFragment) this);
        }
    }

    /**
     * AddTravellerFragment builds its screen here, from the created view.
     */
    public abstract void onViewCreated(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater v02 = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return v02.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(v02, this));
    }
}
