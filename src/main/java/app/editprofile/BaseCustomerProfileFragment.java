/*
 * Ties a CustomerProfileFragment to a Hilt component. generatedComponent builds a
 * FragmentComponentManager on first use. The first attach creates a wrapped context, which
 * getContext and the layout inflater hand out from then on. That attach also casts the component
 * to ProfileLoadCallback and calls onProfileLoaded once with this instance. The concrete class
 * must be CustomerProfileFragment, or that cast throws ClassCastException during attach.
 */
package app.editprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public abstract class BaseCustomerProfileFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so onProfileLoaded runs at most once per instance,
     * whichever overload reaches it first.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public BaseCustomerProfileFragment() {}

    public BaseCustomerProfileFragment(int contentLayout) {
        super(contentLayout);
    }

    /**
     * Acts only while contextWrapper is null; later calls keep the first wrapper and the flag that
     * was read with it.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager and returns the generated component
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Rechecking under the lock stops two threads that both saw null from creating two
            // managers.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the wrapped context lets views created for this fragment reach its
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // The flag stays false until attach reads it, so an unattached fragment gets null here
        // instead of a wrapper around a null base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the activity now attaching; re-attaching to a
        // different activity fails this check with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileLoadCallback) generatedComponent()).onProfileLoaded(
                    (CustomerProfileFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileLoadCallback) generatedComponent()).onProfileLoaded((CustomerProfileFragment) this);
        }
    }
}
