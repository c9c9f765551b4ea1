package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.fenvaren.forex.ui.orders.MyOrdersListFragment;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wraps the fragment context for injection, injects on first attach and supplies the view-model
 * factory.
 */
public abstract class HiltMyOrdersListFragment extends Fragment implements ComponentProvider {

    /**
     * Component context wrapper, or {@code null} until it is first initialized.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Flag value read from {@link FlagResolver}; when {@code true}, {@link #getContext()}
     * returns the wrapper even while the fragment is not attached.
     */
    public boolean contextReady;

    // Lazily created; see getComponent().
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    // Injected flag; see onAttach().
    public boolean injected = false;

    public HiltMyOrdersListFragment() {
    }

    public HiltMyOrdersListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Initializes componentContextWrapper and contextReady if not already initialized yet.
    public final void initComponentContext() {
        if (componentContextWrapper == null) {
            // Uses super.getContext(); the override would call back into this method.
            final Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, together with the wrapper. Later changes are not seen.
            contextReady = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Returns the component context wrapper, or null if the fragment is not attached and
     * the flag is not set.
     */
    @Override
    public final Context getContext() {
        // Before attach with the flag off this returns null, as Fragment does. contextReady is
        // only true once the wrapper exists.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a new wrapper around the inflater instead of reusing
        // componentContextWrapper.
        final LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater so that it uses the component context wrapper.
        return cachedInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // The wrapper keeps its first base context, so attaching to a different activity fails
        // here.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is
        // built.
        initComponentContext();
        // Inject the members on attach (vs. on create).
        if (!injected) {
            // Set before attaching, so injection runs once per instance and a failure is not
            // retried.
            injected = true;
            MyOrdersListCallback fragmentEntryPoint =
                    ((MyOrdersListCallback) getComponent());
            fragmentEntryPoint
                    .attachFragment((MyOrdersListFragment) HiltMyOrdersListFragment.this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one skips the same-activity check.
        super.onAttach(context);
        initComponentContext();
        // Inject the members on attach (vs. on create).
        if (!injected) {
            injected = true;
            MyOrdersListCallback fragmentEntryPoint =
                    ((MyOrdersListCallback) getComponent());
            fragmentEntryPoint
                    .attachFragment((MyOrdersListFragment) HiltMyOrdersListFragment.this);
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked creation; the volatile field publishes the manager to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Asks the manager for its component on every call.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
