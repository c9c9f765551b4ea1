package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import org.fenvaren.forex.ui.orders.TransactionHistoryFragment;

/**
 * Hilt base for the transaction history bottom sheet: wraps the fragment context and injects the
 * fragment the first time it is attached.
 */
public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.b_2 implements ra.b_2 {

    public ViewComponentManager$FragmentContextWrapper componentContext;

    public boolean hasWrappedContext;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper at most once. Later calls keep the first wrapper and the flag read
     * alongside it, even if the superclass context has changed since.
     */
    public final void initializeContext() {
        if (this.componentContext == null) {
            Context baseContext = super.X();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            this.hasWrappedContext = na.a_2.a(super.X());
        }
    }

    /** Lazily builds (once) the Hilt components manager backing this fragment's {@code @Inject}s. */
    @Override
    public final Object l() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final void o0(Activity activity) {
        this.T = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.componentContext;
        // The wrapper is never rebuilt, so attaching to a different activity would keep serving
        // the first activity's context.
        w.l_2.z(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // This flag is shared with p0, so injection runs once, whichever attach path runs first.
        if (!this.injected) {
            this.injected = true;
            TransactionHistoryFragment_GeneratedInjector injector = (TransactionHistoryFragment_GeneratedInjector) l();
            TransactionHistoryFragment fragment = (TransactionHistoryFragment) this;
            injector.injectTransactionHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = super.v0(bundle);
        // A fresh wrapper is made for each inflater, so inflated views resolve through this
        // fragment rather than the bare activity.
        ViewComponentManager$FragmentContextWrapper wrapper = new ViewComponentManager$FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final Context X() {
        // Returns null only when the superclass has no context and the flag is unset. Otherwise
        // the wrapper is returned, and created first if needed.
        if (super.X() != null || this.hasWrappedContext) {
            initializeContext();
            return this.componentContext;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void p0(Context context) {
        super.p0(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            TransactionHistoryFragment_GeneratedInjector injector = (TransactionHistoryFragment_GeneratedInjector) l();
            TransactionHistoryFragment fragment = (TransactionHistoryFragment) this;
            injector.injectTransactionHistoryFragment();
        }
    }

    // Wraps the default view model factory with Hilt's factory.
    @Override
    public final e0_2.b_2 z() {
        return pa.a_2.b(this, super.z());
    }
}
