package app.belberen.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;

public abstract class HiltBaseFragment extends androidx.fragment.app.n_2 implements ra.b_2 {
    /**
     * volatile, so the double-checked creation in l() hands other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hasHiltContext;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to a single run, whichever of o0 or p0 is reached first.
     */
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltBaseFragment() {
        super();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.X(), this);
            // The flag is set only together with the wrapper, from the same base context.
            hasHiltContext = na.a_2.a(super.X());
        }
    }

    @Override
    public final Object l() {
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
    public final void o0(Activity activity) {
        T = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check; attaching to the same one
        // passes.
        w.l_2.z(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            // The cast throws unless this is a BelbeRenFragment, so only that class can extend
            // this one.
            BelbeRenFragment fragment = (BelbeRenFragment) this;
            ((FragmentInjector) l()).inject(fragment);
        }
    }

    // Without a base context this stays null unless the flag asks for the wrapper anyway.
    @Override
    public final Context X() {
        if (super.X() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            BelbeRenFragment fragment = (BelbeRenFragment) this;
            ((FragmentInjector) l()).inject(fragment);
        }
    }

    @Override
    public final e0_2.b_2 z() {
        return pa.a_2.b(this, super.z());
    }

    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.v0(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
