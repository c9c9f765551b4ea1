package app.travel.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import w.l_2;

/**
 * Only TravelDocumentsFragment may extend this, because injection casts this to that type.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.n_2 implements ra.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {}

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.X(), this);
            this.disableGetContext = na.a_2.a(super.X());
        }
    }
    @Override
    public final Object l() {
        // Double-checked on the volatile field, so concurrent callers build only one component
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.l();
    }
    @Override
    public final Context X() {
        // A detached fragment reports no context unless disableGetContext was set when the wrapper
        // was made.
        if (super.X() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureContextWrapper();
        // Both attach paths can run; the flag keeps injection to one call per instance.
        if (!this.injected) {
            this.injected = true;
            ((TravelDocumentsInjector) l()).inject((TravelDocumentsFragment) this);
        }
    }
    @Override
    public final void o0(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach must come from the same activity the existing wrapper was built for.
        l_2.z(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TravelDocumentsInjector) l()).inject((TravelDocumentsFragment) this);
        }
    }
    @Override
    public final e0_2.b_2 z() {
        return pa.a_2.b(this, super.z());
    }
    @Override
    public final LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.v0(savedInstanceState);
        // Views inflated through this inflater see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
