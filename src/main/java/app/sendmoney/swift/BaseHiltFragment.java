/*
 * Hilt base for SwiftPaymentFragment that wraps the host context in a Hilt fragment context,
 * lazily builds one FragmentComponentManager, and injects the fragment once, on its first attach.
 * Both onAttach overloads take the same path: they build the wrapper, cast generatedComponent() to
 * FragmentCallback and pass it this fragment cast to SwiftPaymentFragment, so any other subclass
 * fails there with ClassCastException. getContext and onGetLayoutInflater then hand out the
 * wrapper, so lookups and inflated views resolve through the fragment's component.
 */
package app.sendmoney.swift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public abstract class BaseHiltFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built; when true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean needsContextCheck;

    public BaseHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context parentContext = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            this.needsContextCheck = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null host context with the check off means the fragment is detached, so null is
        // returned instead of a wrapper around a stale context.
        if (super.getContext() == null && !this.needsContextCheck) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test under componentLock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be re-attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before the call, so a later onAttach through either overload does not
        // inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((FragmentCallback) generatedComponent()).handle((SwiftPaymentFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentCallback) generatedComponent()).handle((SwiftPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
