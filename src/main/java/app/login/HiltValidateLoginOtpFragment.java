/*
 * Same Hilt plumbing as the login base, applied to the OTP validation fragment: the first attach
 * wraps the context and injects the concrete fragment through a lazily built component manager.
 * getContext, the layout inflater and the view-model factory are routed through Hilt wrappers.
 * Injection happens at most once per instance, guarded by the injected flag, and the component
 * manager is created at most once, guarded by double-checked locking.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link ValidateLoginOTPFragment}: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltValidateLoginOtpFragment extends Fragment implements ComponentProvider {

    /**
     * Built on the first attach and reused from then on; getContext returns it in place of the
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; when true, getContext still returns the wrapper once the
     * base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked read in getComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the second onAttach overload of the same attach skips injection.
     */
    public boolean injected = false;

    public HiltValidateLoginOtpFragment() {
        super();
    }

    public HiltValidateLoginOtpFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Does nothing once a wrapper exists, so the flag is read only once.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Checked once without the lock for speed and again under componentLock so only one
        // manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless contextReady was true when the wrapper was made.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier activity makes checkState throw IllegalStateException,
        // rejecting reuse across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Casting requires the subclass to be ValidateLoginOTPFragment and the component to
        // implement ValidateOtpFragmentInjector, otherwise ClassCastException.
        if (!injected) {
            injected = true;
            ((ValidateOtpFragmentInjector) getComponent()).inject((ValidateLoginOTPFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ValidateOtpFragmentInjector) getComponent()).inject((ValidateLoginOTPFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default factory kept as the delegate for view models Hilt does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
