package travellers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.e0_2;

import checks.Intrinsics;

import app.component.ComponentProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.flags.FlagResolver;

import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

import viewmodel.ViewModelFactoryHelper;

/**
 * Base for the listing fragment that wires a Hilt component into it and injects the fragment once,
 * on first attach.
 */
public abstract class HiltFragmentBase extends n_2 implements ComponentProvider {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean hasAppContext;

    public boolean injected;
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public HiltFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    /**
     * The wrapper is made only once, and hasAppContext is read from the flag at that moment, so
     * both stay fixed for the life of the instance.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.X();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            hasAppContext = FlagResolver.isFragmentContextFixEnabled(super.X());
        }
    }

    @Override
    public final Context X() {
        // Before attach this returns null unless the flag was set. Once a wrapper exists it is
        // returned even if the base context is gone.
        if (super.X() == null && !hasAppContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        initContextWrapper();
        // Both attach overloads can run; the injected flag limits injection to one call per
        // instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).injectFragment((TravllersListingFragment) this);
        }
    }

    @Override
    public final void o0(Activity activity) {
        super.T = true;
        // A retained fragment that is attached again to another activity fails here, because the
        // wrapper still points at the first one.
        Intrinsics.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).injectFragment((TravllersListingFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.v0(savedInstanceState);
        // Views inflated through this inflater see a wrapped context that carries this fragment.
        return baseInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public final Object getComponent() {
        // Double-checked creation: the volatile field lets the unlocked first read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final e0_2.b_2 z() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.z());
    }
}
