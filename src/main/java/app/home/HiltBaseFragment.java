/*
 * Base fragment that hooks a Hilt fragment component into the fragment lifecycle. On attach it
 * wraps the host context, builds the component lazily and injects the fragment once through
 * DashboardInjector, which requires the subclass to be a DashboardFragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view model factory is routed through
 * Hilt's default factories.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends Fragment implements ComponentProvider {

    /**
     * Created lazily under componentLock. It is volatile so that the double-checked lock in
     * getComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Read from FlagResolver when the wrapper is made. When true, getContext returns the wrapper
     * even while the fragment is detached.
     */
    public boolean contextInjectedFlag;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    public HiltBaseFragment(int i) {
        super(i);
    }

    /**
     * Creates the wrapper only once; later calls keep the first one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjectedFlag = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.component.ComponentProvider
    public final Object getComponent() {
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
    public final Context getContext() {
        // Before attach, and with the flag false, this returns null, as a plain detached fragment
        // would.
        if (super.getContext() == null && !this.contextInjectedFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag makes the two onAttach overloads inject at most once per fragment
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) getComponent()).inject((DashboardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context lets inflated views reach the fragment's
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if a later attach reaches a different activity from the one the existing wrapper
        // was built for.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) getComponent()).inject((DashboardFragment) this);
        }
    }
}
