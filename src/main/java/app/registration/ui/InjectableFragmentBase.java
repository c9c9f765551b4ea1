/*
 * Base fragment that connects a Hilt fragment component to the fragment lifecycle. On attach it
 * builds a context wrapper bound to this fragment, then injects once by casting the component to
 * StatelessFragmentInjector. getContext, the layout inflater and the default view model factory
 * all go through Hilt helpers, so inflated views and view models use this fragment's component.
 * The component manager is created lazily under double-checked locking.
 */
package app.registration.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.StatelessFragmentInjector;

import kotlin.jvm.internal.Intrinsics;
import app.component.ComponentProvider;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragmentBase extends Fragment implements ComponentProvider {
    /**
     * Declared volatile so the unlocked first read in getComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injection happen once, even when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Read from FlagResolver when the wrapper is built. When true, getContext returns the wrapper
     * even while no host context is attached.
     */
    public boolean contextFallbackEnabled;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only on the first call and never replaced. The Activity overload of onAttach
            // checks that later attaches use the same activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallbackEnabled = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableFragmentBase() {
    }

    public InjectableFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Without an attached context, the wrapper is only returned when the flag allows it.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper must exist before injection, which is why ensureContextWrapper is called
        // first.
        if (!injected) {
            injected = true;
            ((StatelessFragmentInjector) getComponent()).injectStatelessFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message if a wrapper already exists for a different activity, since
        // the wrapper is never rebuilt for the new one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((StatelessFragmentInjector) getComponent()).injectStatelessFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated through it can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create the fragment's view models, passing the
        // default factory in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
