/*
 * Supplies the Hilt injection plumbing for the branch locator fragment. The host context is
 * wrapped in a component context, and layout inflaters and ViewModel factories are bound to that
 * wrapper. Both onAttach overloads build the wrapper and then inject the concrete
 * BranchLocatorFragment, guarded by the injected flag. getComponent creates the
 * FragmentComponentManager lazily with double-checked locking.
 */
package app.branches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.component.ComponentProvider;

import app.flags.FlagResolver;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment;

/*
    Name        :  BaseBranchLocatorFragment
    Base Fragment for BranchLocatorFragment
 */
public abstract class BaseBranchLocatorFragment extends Fragment implements ComponentProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean isContextFromParent;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag resolver did not report the
        // fix as disabled; otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.isContextFromParent) {
            return null;
        }

        this.initContext();
        return this.componentContext;
    }

    public final void initContext() {
        // The wrapper is built once and then kept, so a later attach to another activity is caught
        // by the check in onAttach(Activity).
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // When the resolver reports the fix as disabled, getContext keeps returning the
            // wrapper even after the host context is gone.
            this.isContextFromParent = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceSate);
        // Clones the inflater so views inflated for this fragment see the component context
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // Injection happens at most once per instance, even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((BranchLocatorInjector) this.getComponent()).injectFragment((BranchLocatorFragment) this);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((BranchLocatorInjector) this.getComponent()).injectFragment((BranchLocatorFragment) this);
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager((Fragment) this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so ViewModels are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this, defaultFactory);
    }

    public BaseBranchLocatorFragment() {
    }

    public BaseBranchLocatorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
