/*
 * Hilt plumbing under the login fragment: the first attach builds a wrapped context and, through a
 * lazily created component manager, injects the concrete fragment at most once per instance.
 * getContext, the layout inflater and the view-model factory all go through Hilt-aware wrappers,
 * so inflated views and view models reach the fragment's component. initContextWrapper has to run,
 * on attach or on a getContext call, before a wrapper exists, and getComponent guards its first
 * creation against concurrent callers.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import org.fenvaren.forex.ui.auth.login.LoginFragment;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link LoginFragment}: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltLoginFragment extends Fragment implements ComponentProvider {

    /**
     * Created once on the first attach and then reused; getContext hands this out instead of the
     * raw host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Flag value read when the wrapper is made; when true, getContext keeps returning the wrapper
     * even after the base context goes null.
     */
    public boolean contextReady;
    /**
     * Volatile so a thread that sees a non-null manager also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one call when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    public HiltLoginFragment() {
        super();
    }

    public HiltLoginFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds anything; later calls keep the existing wrapper and flag.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager is set, and
        // the re-check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach or after detach; null is returned then unless
        // contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as when this instance is attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast needs the concrete class to be LoginFragment and the component to implement
        // LoginFragmentInjector; either mismatch throws ClassCastException.
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) getComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) getComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper, so views inflated by this fragment get a context that
        // reaches its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which still creates view models Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
