/*
 * Hilt base class for RegisterMobileFragment. It wraps the host context through
 * FragmentComponentManager, passes the fragment to the component's onMobileRegistered on its first
 * attach, and supplies Hilt's view model factory. getComponent creates the component manager
 * lazily, and the attach path depends on it. ensureContextWrapper builds the wrapped context on
 * first use and keeps it. The concrete class must be RegisterMobileFragment and the component must
 * implement RegisterMobileCallback, or the casts in onAttach fail.
 */
package app.registration.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import app.flags.FlagResolver;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;

public abstract class HiltRegisterMobileFragment extends Fragment implements ComponentProvider {
  /** The component manager instance for this Fragment. */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /** The lock for ensuring only one instance of the componentManager is created. */
  public final Object componentLock = new Object();

  /**
   * Wrapped host context. It is null until ensureContextWrapper first runs and is reused from then
   * on.
   */
  public ContextWrapper componentContext;

  /**
   * The FlagResolver result read when the wrapper is built. When it is true, getContext still
   * returns the wrapper after the fragment loses its host context.
   */
  public boolean hasHiltContext;

  /**
   * Becomes true on the first attach, so onMobileRegistered is called only once per instance.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context contextWrapper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextWrapper, this);
      hasHiltContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltRegisterMobileFragment() {}

  /** Creates the fragment with the given content layout id. */
  public HiltRegisterMobileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper that already exists must belong to the activity now attaching. Otherwise this
    // check fails with the message below instead of keeping a stale context.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RegisterMobileCallback) getComponent()).onMobileRegistered((RegisterMobileFragment) this);
    }
  }

  /**
   * {@inheritDoc}
   *
   * <p>Override {@link #onGetLayoutInflater(Bundle)} for the default base context wrapper to also
   * use the custom defined base context wrapper of {@link ViewComponentManager.FragmentContextWrapper}.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone that uses the wrapper context gives views created for this
    // fragment the fragment-level component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  /** {@inheritDoc} */
  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag is false. In every other case
    // it returns the wrapper, creating it if it is missing.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    // Normally already set by the Activity overload, which super.onAttach(context) calls, so the
    // component callback is not run twice.
    if (!injected) {
      injected = true;
      ((RegisterMobileCallback) getComponent()).onMobileRegistered((RegisterMobileFragment) this);
    }
  }

  /** Returns the Hilt view model factory wrapping the default one. */
  @Override
  public final @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object getComponent() {
    // Volatile field with double-checked locking: only the first caller builds the manager under
    // componentLock, and later reads go without locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
