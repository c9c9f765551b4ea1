/*
 * Hilt plumbing for the save address fragment, binding it to a fragment component that is created
 * lazily and shared by the methods here. Attaching builds a context wrapper once. On the first
 * attach only, it passes the fragment to bindFragment on the component seen as a
 * SaveAddressListener. getContext, the layout inflater and the default view model factory all go
 * through that wrapper or component, and each calls initializeComponentContext or
 * generatedComponent on demand so the wrapper or component exists first.
 */
package app.address.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.fenvaren.forex.ui.address.SaveAddressFragment;

import kotlin.jvm.internal.Intrinsics;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSaveAddressFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Guards bindFragment: either onAttach overload may run first, and only that first call binds.
     */
    public boolean injected = false;

    public HiltSaveAddressFragment() {
    }

    public HiltSaveAddressFragment(int i) {
        super(i);
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read at the same moment the wrapper is made, and it is not read again
            // while the wrapper exists.
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SaveAddressListener) generatedComponent()).bindFragment((SaveAddressFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must
        // equal the attaching one, or this throws.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SaveAddressListener) generatedComponent()).bindFragment((SaveAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware context, so views inflated from it can
        // find the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built once under componentLock; later calls skip the lock and ask the
        // same manager for its component.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
