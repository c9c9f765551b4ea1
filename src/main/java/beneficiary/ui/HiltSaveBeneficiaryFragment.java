/*
 * Hilt base for SaveBeneficiaryFragment that creates the fragment's component manager on demand,
 * wraps the host context on attach, and injects through SaveBeneficiaryComponent once, on first
 * attach. Both onAttach overloads build the wrapper before injecting, and the shared injected flag
 * limits inject to the first of them. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then expose the wrapper and Hilt's factory in place of the
 * plain fragment ones.
 */
package beneficiary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;

// Hilt base fragment: wraps the context and injects the fragment once on attach.
public abstract class HiltSaveBeneficiaryFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock. It is volatile so the unlocked first check in
     * generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSaveBeneficiaryFragment() {
        super();
    }

    public HiltSaveBeneficiaryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        // Both onAttach overloads call this. The null test keeps a second call from replacing the
        // wrapper or re-reading the flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call returns the manager's generatedComponent result, which the onAttach casts
        // require to implement SaveBeneficiaryComponent.
        return componentManager.generatedComponent();
    }

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is in place before inject, so getContext during injection yields it rather
        // than the raw host.
        ensureContextWrapper();
        if (!injected) {
            // Marked before inject runs, so a throwing inject leaves it true and is not retried.
            injected = true;
            ((SaveBeneficiaryComponent) generatedComponent()).inject((SaveBeneficiaryFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, callers get null. Otherwise they get the wrapper,
        // built here if still missing.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SaveBeneficiaryComponent) generatedComponent()).inject((SaveBeneficiaryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater but swaps in a wrapper of its context for inflation done by
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to DefaultViewModelFactories, and its result is used for this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
