/*
 * Hilt base for the edit address fragment: it owns the fragment component and a context wrapper
 * and hands both to the framework. generatedComponent creates the component manager on first use,
 * and initializeComponentContext builds the wrapper once from the attached context and records the
 * get-context flag. Both onAttach overloads then inject the fragment through
 * EditAddressFragmentInjector, guarded by injected so it happens once. onGetLayoutInflater and
 * getDefaultViewModelProviderFactory send inflation and view models through the same component.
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

import org.fenvaren.forex.ui.address.EditAddressFragment;

import kotlin.jvm.internal.Intrinsics;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEditAddressFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set before calling inject, so the second onAttach overload or a reattach does not inject
     * again.
     */
    public boolean injected = false;

    public HiltEditAddressFragment() {
    }

    public HiltEditAddressFragment(int i) {
        super(i);
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, this returns null unless the flag disables the fix;
        // otherwise it returns the cached wrapper, not the raw host context.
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
            ((EditAddressFragmentInjector) generatedComponent()).inject((EditAddressFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Allows a first attach or a reattach to the same activity; a different activity means the
        // fragment was kept across hosts, and this throws.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((EditAddressFragmentInjector) generatedComponent()).inject((EditAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager is set, and the
        // inner one stops two threads from each creating a manager.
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
