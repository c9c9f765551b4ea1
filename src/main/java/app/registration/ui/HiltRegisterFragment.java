/*
 * Hilt base class for RegisterFragment. It wraps the host context with FragmentComponentManager,
 * injects the fragment on its first attach, and gives the ViewModel machinery Hilt's factory.
 * getComponent creates the component manager lazily and shares it, and the attach path calls it to
 * inject. ensureContextWrapper builds the wrapped context when it is first needed and reuses it
 * afterwards. The concrete class must be RegisterFragment and the component must implement
 * RegisterFragmentInjector, or the casts in onAttach fail.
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

import org.fenvaren.forex.ui.auth.signup.RegisterFragment;

public abstract class HiltRegisterFragment extends Fragment implements ComponentProvider {
  /** The component manager instance for this Fragment. */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /** The lock for ensuring only one instance of the componentManager is created. */
  public final Object componentLock = new Object();

  /**
   * Wrapped host context. It stays null until ensureContextWrapper first runs and is then kept for
   * the life of the instance.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the FlagResolver result read together with the wrapper. When it is true, getContext
   * keeps returning the wrapper after the host context is gone.
   */
  public boolean hasHiltContext;

  /**
   * Becomes true when the first onAttach injects, so later attaches skip injection.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context contextWrapper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextWrapper, this);
      hasHiltContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltRegisterFragment() {}

  /** Creates the fragment with the given content layout id. */
  public HiltRegisterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // If a wrapper already exists, attaching to a different activity fails here with the message
    // below, rather than reusing a context bound to the old activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) getComponent()).inject((RegisterFragment) this);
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
    // The inflater is cloned with a wrapper context, so views inflated for this fragment see the
    // fragment's component and not only the activity's.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  /** {@inheritDoc} */
  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null as a plain detached fragment
    // would. Otherwise it returns the wrapper and creates it first if needed.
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
    // Usually already true here, because super.onAttach(context) has called the Activity overload,
    // which injects. This check keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) getComponent()).inject((RegisterFragment) this);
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
    // Double-checked locking on a volatile field: the manager is built once under componentLock
    // even if several threads ask at the same moment, and later calls skip the lock.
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
