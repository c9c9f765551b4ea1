/*
 * Gives FileUploadSheet the Hilt wiring a bottom sheet needs: a lazily built component manager, a
 * wrapped Context, a wrapped LayoutInflater and a Hilt ViewModel factory. On the first attach it
 * builds the context wrapper, then injects the sheet through BottomSheetInjector. The injected
 * flag, shared by both onAttach overloads, keeps injection to a single run. Once attached,
 * getContext returns the wrapper rather than the host context.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null test in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FlagResolver together with the wrapper; when true, getContext keeps returning the
     * old wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Guards injection; both onAttach overloads test it and set it.
     */
    public boolean injected = false;

    public HiltBottomSheetDialogBase() {
    }

    @Override
    public final Context getContext() {
        // Before attach, and after detach unless the fix is disabled, the host context is null and
        // so is the result.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Only the first call does work. The wrapper and flag are set together, so the flag can be
        // true only when a wrapper exists.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so injection may already have run by the time this returns.
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, and the cast that follows throws
            // ClassCastException for any subclass that is not a FileUploadSheet.
            this.injected = true;
            ((BottomSheetInjector)this.generatedComponent()).inject((FileUploadSheet)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no wrapper yet or the wrapper belongs to this same activity.
        // Re-attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector)this.generatedComponent()).inject((FileUploadSheet)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper tied to this fragment, so Hilt views inside
        // the sheet can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from each creating one.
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
        // The default factory is passed through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
