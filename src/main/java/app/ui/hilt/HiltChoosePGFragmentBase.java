/*
 * Supplies ChoosePGFragment with Hilt's fragment plumbing: a lazily created component manager, a
 * wrapped context and inflater, and a Hilt-aware ViewModel factory. The first attach builds the
 * context wrapper and injects the fragment through ChoosePGFragmentComponent. The injected flag
 * keeps either onAttach overload from injecting twice. Unlike the other members, onAttach(Context)
 * is not final, so a subclass can override it.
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

import org.fenvaren.forex.ui.ChoosePGFragment;

public abstract class HiltChoosePGFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created lazily under componentLock; volatile so the unlocked read in generatedComponent is
     * sound.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Filled in together with the wrapper. When true, getContext keeps returning the old wrapper
     * instead of null after the host context goes away.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection happens at most once per instance.
     */
    public boolean injected = false;

    public HiltChoosePGFragmentBase() {
    }

    public HiltChoosePGFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // No host context and the fix enabled gives null, for example before attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // The wrapper and flag are set only on the first call and never replaced afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            // Set before injecting; the cast then throws ClassCastException unless this is a
            // ChoosePGFragment.
            this.injected = true;
            ((ChoosePGFragmentComponent)this.generatedComponent()).inject((ChoosePGFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity with IllegalStateException; a first
        // attach or the same activity passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChoosePGFragmentComponent)this.generatedComponent()).inject((ChoosePGFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound context wrapper, so inflated Hilt views can
        // find this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test, inside the lock, ensures only one manager
        // is ever assigned.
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
        // Wraps the default ViewModel factory through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
