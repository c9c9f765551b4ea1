/*
 * Base fragment that wires the travel documents fragment into Hilt: it wraps its context and
 * layout inflater, builds its component lazily, and injects the fragment once on first attach.
 * Subclasses provide the view model, loader, message anchor view and view binding, and bindViews
 * runs after the view is created. The component manager and the injected flag are shared between
 * both onAttach overloads, so whichever attach runs first performs the injection.
 */
package app.travel.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.loader.LoaderDialog;
import documents.TravelDocumentsFragmentInjector;

import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Cached Hilt wrapper around the base context; it is built on first need and reused
     * afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run.
     */
    public boolean injected = false;

    public HiltBaseFragment() {}

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        // The wrapper is created once; later calls keep the first wrapper and the first flag read.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked lock: only the first caller creates the manager, and later calls skip
            // the lock.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    @Override
    public final Context getContext() {
        // Before attachment there is no base context, and null is returned unless the Hilt flag
        // disables this behaviour; in that case the cached or newly built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TravelDocumentsFragmentInjector) generatedComponent()).injectTravelDocumentsFragment((TravelDocumentsFragment) this);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TravelDocumentsFragmentInjector) generatedComponent()).injectTravelDocumentsFragment((TravelDocumentsFragment) this);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-injected view models be created through the fragment's default factory,
        // falling back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt-aware context, so they can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /** Binds the inflated layout and starts observing; called once the view exists. */
    public abstract void bindViews(View view);

    /**
     * View model used by the handlers for documents, delete calls and result LiveData.
     */
    public abstract BelbeRenViewModel getViewModel();

    /** The view messages are anchored to. */
    public abstract View getToolbarView();

    /**
     * Loader dialog shown while requests are in progress.
     */
    public abstract LoaderDialog provideLoader();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass setup, so subclasses can bind and observe a fully created
        // view.
        bindViews(view);
    }
}
