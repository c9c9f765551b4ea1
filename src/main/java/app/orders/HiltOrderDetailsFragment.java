/*
 * Base fragment that supplies a component-aware context and inflater, creates its component lazily
 * and injects itself once when attached. The first attach builds the context wrapper and reads the
 * flag from FlagResolver. getComponent builds the component manager on first use under a lock.
 * injectIfNeeded then hands this fragment, cast to OrderDetailsFragment, to the component, so
 * subclasses must be OrderDetailsFragment or that cast fails.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOrderDetailsFragment extends Fragment implements ComponentProvider {

    /**
     * Component context wrapper, or {@code null} until it is first initialized.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Flag value read from {@link FlagResolver}; when {@code true}, {@link #getContext()}
     * returns the wrapper even while the fragment is not attached.
     */
    public boolean contextReady;

    // Lazily created; see getComponent().
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Injected flag; see injectIfNeeded().
    public boolean injected = false;

    public HiltOrderDetailsFragment() {
    }

    public HiltOrderDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When no flag is bound the resolver returns true, so getContext keeps returning the
            // wrapper after detach.
            this.contextReady = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first initialization contextReady is still false, so an unattached fragment
        // returns null here instead of wrapping a null base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // The clone keeps the base inflater's settings but uses a component wrapper as its
        // context, so views inflated by this fragment see its component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContextWrapper;
        // Rejects a second attach to a different activity, since the existing wrapper stays tied
        // to the first one.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained."
        );
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component is called, so injection happens once even when
            // both onAttach overloads run for the same attach.
            this.injected = true;
            ((OrderDetailsCallback) getComponent()).onDetailsFragment((OrderDetailsFragment) this);
        }
    }

    @Override
    public final Object getComponent() {
        // The volatile field lets the unlocked read see a fully built manager. The second check
        // under the lock stops two threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
