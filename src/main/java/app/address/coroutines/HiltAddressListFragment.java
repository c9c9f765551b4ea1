/*
 * Base fragment that ties the address list fragment to a Hilt fragment component.
 * generatedComponent builds the component lazily. The context handed out is a wrapper built once
 * from the host context. The layout inflater and the default view model factory both go through
 * that component. Injection happens on the first onAttach call of either overload, and the
 * injected flag skips it afterwards.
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

import org.fenvaren.forex.ui.address.AddressListFragment;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAddressListFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentLock; volatile so the unlocked first check in generatedComponent
     * sees a fully set value.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FlagResolver when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAddressListFragment() {
    }

    public HiltAddressListFragment(int i) {
        super(i);
    }

    public final void initializeComponentContext() {
        // Runs only while no wrapper exists, so later calls, including those from getContext,
        // reuse the first wrapper and the flag read with it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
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
            ((AddressListFragmentInjector) generatedComponent()).inject((AddressListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity than the one now attaching,
        // since the wrapper and its component were built for the earlier host.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AddressListFragmentInjector) generatedComponent()).inject((AddressListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so they can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
