package app.travellers.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

/**
 * Base for TravellerDetailsFragment that wraps the context, builds the component manager lazily
 * and injects once on first attach.
 */
public abstract class HiltTravellerDetailsFragment extends androidx.fragment.app.n_2 implements ra.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentManagerLock = new Object();

    public HiltTravellerDetailsFragment() {}

    public HiltTravellerDetailsFragment(int i) {
        super(i);
    }

    /**
     * Built once; later calls keep the first wrapper and flag, even if the base context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.X(), this);
            disableGetContextFix = na.a_2.a(super.X());
        }
    }

    @Override
    public final Object l() {
        // Double-checked locking; volatile makes the fully built manager visible to other threads,
        // so one fragment never gets two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final Context X() {
        // With no base context, null is returned unless the flag was set, in which case the
        // earlier wrapper is still returned.
        if (super.X() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void o0(Activity activity) {
        T = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = contextWrapper;
        // Re-attaching to a different activity fails here, because the existing wrapper's activity
        // must match.
        w.l_2.z(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            ((TravellerDetailsInjector) l()).inject((TravellerDetailsFragment) this);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureContextWrapper();
        // Both attach callbacks can run, and the flag keeps injection to one call.
        if (!injected) {
            injected = true;
            ((TravellerDetailsInjector) l()).inject((TravellerDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater v02 = super.v0(bundle);
        // Views inflated through this inflater see the fragment's wrapper instead of the bare
        // image of the context, keeping injected views working.
        return v02.cloneInContext(new ViewComponentManager$FragmentContextWrapper(v02, this));
    }

    @Override
    public final androidx.lifecycle.e0_2.b_2 z() {
        return pa.a_2.b(this, super.z());
    }
}
