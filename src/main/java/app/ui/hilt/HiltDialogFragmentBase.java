/*
 * Gives FailCallbackSheetFragment the Hilt wiring a DialogFragment needs: a lazily created
 * component manager, a wrapped context and inflater, and a Hilt-aware ViewModel factory. On the
 * first attach it builds the context wrapper, then casts the generated component to
 * DismissCallback and calls its onDismiss. The injected flag keeps that to one call across both
 * onAttach overloads.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with the wrapper. When true, getContext returns that wrapper even after detach,
     * when the host context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Checked and set by both onAttach overloads; once true, the component call is skipped.
     */
    public boolean injected = false;

    public HiltDialogFragmentBase() {
    }

    @Override
    public final Context getContext() {
        // Returns null before attach and after detach, unless the fix was disabled by the flag.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Does its work only once, so the first host context determines the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) may call onAttach(Activity) first, which then makes the
        // component call; this branch is skipped afterwards.
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DismissCallback component = (DismissCallback) this.generatedComponent();
            // The cast throws ClassCastException for any subclass that is not a
            // FailCallbackSheetFragment.
            FailCallbackSheetFragment sheet = (FailCallbackSheetFragment) this;
            component.onDismiss();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DismissCallback component = (DismissCallback) this.generatedComponent();
            FailCallbackSheetFragment sheet = (FailCallbackSheetFragment) this;
            component.onDismiss();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for the dialog can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test avoids locking once the manager exists; the locked test keeps two
        // threads from both creating one.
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
        // The Hilt factory delegates to the default factory passed in for view models that Hilt
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
