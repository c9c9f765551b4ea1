/*
 * Base fragment that ties itself to a Hilt fragment component: it wraps its context with the
 * component's context wrapper, builds the component manager lazily, and injects itself once on
 * first attach. Either onAttach overload creates the wrapper first and then asks
 * generatedComponent for the injector, which requires this to be a TravllersListingFragment. The
 * layout inflater and the default ViewModel factory are wrapped as well, so views and view models
 * see the component.
 */
package travellers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FlagResolver;

import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Result of the fragment context flag check; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean hasAppContext;

    /**
     * Shared by both onAttach overloads so injection runs only once per instance.
     */
    public boolean injected;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;

    public HiltFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasAppContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag says to keep the wrapper.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TravllersListingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to an activity other than the one the existing wrapper was built
        // for.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TravllersListingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the fast path skip the lock once the
            // manager exists.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
