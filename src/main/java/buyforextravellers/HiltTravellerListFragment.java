/*
 * Injects TravellerListFragment. Attaching builds a Hilt context wrapper around the host once. The
 * fragment component, made lazily under componentLock, then injects the fragment through
 * TravellerListFragmentInjector. getContext, the layout inflater and the default view model
 * factory all go through Hilt, so views and view models resolve from this component. The injected
 * flag limits injection to one run per instance.
 */
package buyforextravellers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FlagResolver;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment;

/**
 * Hilt base for the buy forex TravellerListFragment: owns the fragment's component, wraps its
 * context and injects it once on the first attach.
 */
public abstract class HiltTravellerListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * When set, getContext returns the stored wrapper instead of null after the fragment is
     * detached.
     */
    public boolean disableGetContextFix;
    /**
     * Built once and never cleared, so after a detach it still points at the first host, which
     * onAttach(Activity) checks against.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltTravellerListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag above is set; in that case the earlier
        // wrapper comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails, since the wrapper and the component stay tied to the first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        if (!this.injected) {
            // Set first, so the other onAttach overload that runs for the same attach finds it
            // true and skips injection.
            this.injected = true;
            ((TravellerListFragmentInjector) generatedComponent()).injectTravellerListFragment((TravellerListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes views inflated for this fragment see its Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock. The volatile field lets the unlocked check see a
        // manager built on another thread, and the second check stops two threads from both
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
