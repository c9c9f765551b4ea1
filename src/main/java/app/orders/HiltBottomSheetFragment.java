package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import org.fenvaren.forex.ui.orders.TransactionHistoryFragment;

/**
 * Hilt base for the transaction history bottom sheet: wraps the fragment context and injects the
 * fragment the first time it is attached.
 */
public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean hasWrappedContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper at most once. Later calls keep the first wrapper and the flag read
     * alongside it, even if the superclass context has changed since.
     */
    public final void initializeContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.hasWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily builds (once) the Hilt components manager backing this fragment's {@code @Inject}s. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The wrapper is never rebuilt, so attaching to a different activity would keep serving
        // the first activity's context.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // This flag is shared with p0, so injection runs once, whichever attach path runs first.
        if (!this.injected) {
            this.injected = true;
            // The sheet has no injected fields of its own, so its injector takes no argument.
            ((Injectable) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made for each inflater, so inflated views resolve through this
        // fragment rather than the bare activity.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and the flag is unset. Otherwise
        // the wrapper is returned, and created first if needed.
        if (super.getContext() != null || this.hasWrappedContext) {
            initializeContext();
            return this.componentContext;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // The sheet has no injected fields of its own, so its injector takes no argument.
            ((Injectable) generatedComponent()).inject();
        }
    }

    // Wraps the default view model factory with Hilt's factory.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
