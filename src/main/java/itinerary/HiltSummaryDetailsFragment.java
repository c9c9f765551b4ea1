/*
 * Injects SummaryDetailsFragment on either onAttach overload. It builds the context wrapper once,
 * then has the lazily made fragment component inject through SummaryDetailsFragmentInjector,
 * guarded by the injected flag. getContext, the inflater and the view model factory go through
 * Hilt, so this fragment's component serves its views and view models.
 */
package itinerary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

/**
 * Hilt base of SummaryDetailsFragment (what the Hilt plugin would generate for it): wraps the
 * context and injects the loader and formatter once on attach. Only SummaryDetailsFragment may
 * extend this, because injection casts this to that type.
 */
public abstract class HiltSummaryDetailsFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Kept as the FragmentContextWrapper type, so the cast in ensureContextWrapper fails if the
     * manager returns a different wrapper type.
     */
    private ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once together with the wrapper. When true, getContext returns the wrapper instead of
     * null after detach.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so the second onAttach overload that runs for the same attach skips
     * injection.
     */
    private boolean injected = false;

    public HiltSummaryDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Reads super.getContext(), so the first call must come while the fragment is attached. Later
     * calls leave the wrapper as it is.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SummaryDetailsFragmentInjector) generatedComponent()).injectSummaryDetailsFragment((SummaryDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock. The volatile field lets the unlocked check see a
        // manager built on another thread.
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
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first, so super.getContext() already returns the host when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper lets views inflated for this fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
