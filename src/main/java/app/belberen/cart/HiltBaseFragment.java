/*
 * Hilt base for BelbeRenFragment that builds a component manager on demand and injects the
 * fragment once it is attached. On the first attach it creates a Hilt context wrapper, which
 * getContext and onGetLayoutInflater then hand out in place of the plain context. The shared state
 * is the wrapper, the lazily built componentManager guarded by componentLock, and the injected
 * flag. Together these ensure that whichever onAttach overload runs first does the single
 * injection. The ViewModel factory is replaced by Hilt's fragment factory, with the superclass
 * factory as delegate.
 */
package app.belberen.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set together with the wrapper, from Hilt's flag read off the base context at that moment.
     */
    public boolean hasHiltContext;
    /**
     * Created once and never reset, so later attaches reuse it; this is why onAttach(Activity)
     * checks that the activity still matches.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach. This flag makes only the first one inject.
     */
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltBaseFragment() {
        super();
    }

    /**
     * Only the first call reads super.getContext(), so it has to run after the fragment has a host
     * context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet. Otherwise it throws IllegalStateException if the
        // wrapper was built for a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            // The flag is set before inject runs, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            // The cast throws unless this is a BelbeRenFragment, so only that class can extend
            // this one.
            BelbeRenFragment fragment = (BelbeRenFragment) this;
            ((FragmentInjector) generatedComponent()).inject(fragment);
        }
    }

    // Without a base context this stays null unless the flag asks for the wrapper anyway.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the check that the activity matches.
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            BelbeRenFragment fragment = (BelbeRenFragment) this;
            ((FragmentInjector) generatedComponent()).inject(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory serves Hilt-provided view models and passes other requests to
        // the superclass factory given here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone lets views inflated through this inflater see the Hilt context wrapper rather
        // than the plain one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
