/*
 * Supplies BrowserFragment with Hilt's fragment plumbing: a lazily created component manager, a
 * context and inflater wrapped so lookups reach that component, and a Hilt-aware ViewModel
 * factory. On attach it builds the context wrapper once and calls the component's inject once. The
 * injected flag, shared by both onAttach overloads, guards that call. The second constructor
 * passes a content layout id to Fragment so the view can be inflated from it.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.fenvaren.forex.ui.BrowserFragment;

public abstract class HiltBrowserFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created in generatedComponent under componentLock; volatile so the unlocked read sees it
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with the wrapper in initializeContextWrapper. When true, getContext returns the
     * existing wrapper even after the host context has gone.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    public HiltBrowserFragmentBase() {
    }

    public HiltBrowserFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Without a host context, the result is null unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Only the first call does work; later calls keep the first wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The super call can already run onAttach(Activity), which injects; this branch then finds
        // injected true.
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BrowserFragmentComponent component = (BrowserFragmentComponent) this.generatedComponent();
            // The cast requires the subclass to be a BrowserFragment, or ClassCastException is
            // thrown; inject itself takes no argument.
            BrowserFragment fragment = (BrowserFragment) this;
            component.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or it wraps this same activity; otherwise it throws
        // IllegalStateException instead of reusing the fragment.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BrowserFragmentComponent component = (BrowserFragmentComponent) this.generatedComponent();
            BrowserFragment fragment = (BrowserFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a fragment-bound context wrapper, which lets
        // Hilt views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager even when two threads race here.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock){
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes through DefaultViewModelFactories rather than being returned as
        // is.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
