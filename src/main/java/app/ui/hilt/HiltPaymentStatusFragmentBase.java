/*
 * Supplies PaymentStatusFragment with Hilt's fragment plumbing: a lazily created component
 * manager, a wrapped context and inflater, and a Hilt-aware ViewModel factory. On the first attach
 * it builds the context wrapper, then casts the component to FinishCallback and calls onFinished.
 * The injected flag, shared by both onAttach overloads, keeps that call to a single run. The
 * second constructor forwards a content layout id to Fragment.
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

import org.fenvaren.forex.ui.PaymentStatusFragment;

public abstract class HiltPaymentStatusFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built on first use inside generatedComponent; volatile so readers outside the lock see it
     * complete.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Recorded alongside the wrapper. When true, getContext hands back that wrapper even with no
     * host context.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Set just before the component call, so a repeated or nested onAttach skips it.
     */
    public boolean injected = false;

    public HiltPaymentStatusFragmentBase() {
    }

    public HiltPaymentStatusFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // A missing host context yields null unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Skipped once a wrapper exists, so the wrapper and flag come from the first attach only.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super may forward to onAttach(Activity), which then performs the component call; this
        // branch finds injected true.
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FinishCallback component = (FinishCallback) this.generatedComponent();
            // The cast throws ClassCastException unless this instance is a PaymentStatusFragment.
            PaymentStatusFragment fragment = (PaymentStatusFragment) this;
            component.onFinished();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach or a re-attach to the same activity; a different activity
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FinishCallback component = (FinishCallback) this.generatedComponent();
            PaymentStatusFragment fragment = (PaymentStatusFragment) this;
            component.onFinished();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment, so Hilt views can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking guarantees a single manager even if two threads call at once.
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
        // The default factory is routed through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
