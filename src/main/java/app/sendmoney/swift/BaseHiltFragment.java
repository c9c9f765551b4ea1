package app.sendmoney.swift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

/**
 * Only SwiftPaymentFragment can extend this, because the first attach casts this to
 * SwiftPaymentFragment for injection.
 */
public abstract class BaseHiltFragment extends androidx.fragment.app.n_2 implements ra.b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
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
            // Built once; later changes to the parent context are not picked up by the cached
            // wrapper.
            Context parentContext = super.X();
            this.componentContextWrapper = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
            this.needsContextCheck = na.a_2.a(super.X());
        }
    }

    @Override
    public final Context X() {
        // Before attach, the parent context is null, so null is returned unless needsContextCheck
        // is already set.
        if (super.X() == null && !this.needsContextCheck) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final androidx.lifecycle.e0_2.b_2 z() {
        return pa.a_2.b(this, super.z());
    }

    @Override
    public final Object l() {
        // Double-checked locking: the field is volatile so another thread never sees a half-built
        // manager, and the lock keeps creation to a single instance.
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
    public final void o0(Activity activity) {
        this.T = true;
        // A retained fragment must not be re-attached to a different activity
        w.l_2.z(this.componentContextWrapper == null || f_2.b(this.componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach callbacks can run, so injected makes injection happen once, on whichever
        // runs first.
        if (!this.injected) {
            this.injected = true;
            ((FragmentCallback) l()).handle((SwiftPaymentFragment) this);
        }
    }

    @Override
    public final void p0(Context context) {
        super.p0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentCallback) l()).handle((SwiftPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.v0(bundle);
        // Each call clones the inflater with a fresh wrapper instead of reusing
        // componentContextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
