/*
 * Hilt base class for ValidateRegisterOTPFragment. It wraps the host context with
 * FragmentComponentManager, hands the fragment to the component's onFragmentReady once on attach,
 * and provides Hilt's view model factory. getComponent creates the component manager lazily, and
 * the attach path calls it. ensureContextWrapper builds the wrapped context when first needed and
 * keeps it. The concrete class must be ValidateRegisterOTPFragment and the component must
 * implement OtpFragmentCallback, or the casts in onAttach fail.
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

import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

public abstract class HiltValidateRegisterOtpFragment extends Fragment implements ComponentProvider {
  /** The component manager instance for this Fragment. */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /** The lock for ensuring only one instance of the componentManager is created. */
  public final Object componentLock = new Object();

  /**
   * Wrapped host context. It stays null until ensureContextWrapper runs and is kept afterwards.
   */
  public ContextWrapper componentContext;

  /**
   * The FlagResolver result read together with the wrapper. It decides whether getContext may
   * still return the wrapper once the host context is null.
   */
  public boolean hasHiltContext;

  /**
   * Set on the first attach, so onFragmentReady is called at most once for this instance.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context contextWrapper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextWrapper, this);
      hasHiltContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltValidateRegisterOtpFragment() {}

  /** Creates the fragment with the given content layout id. */
  public HiltValidateRegisterOtpFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // When a wrapper exists, it must point to the same activity as this attach. A different one
    // fails this check with the message below.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((OtpFragmentCallback) getComponent()).onFragmentReady((ValidateRegisterOTPFragment) this);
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
    // The inflater is cloned with a wrapper context so that views inflated here resolve through
    // this fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  /** {@inheritDoc} */
  @Override
  public final Context getContext() {
    // A detached fragment with the flag false gets null. Otherwise the wrapper is returned and is
    // created first if it does not exist yet.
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
    // Usually already true because super.onAttach(context) has run the Activity overload. The
    // check stops onFragmentReady from being called a second time.
    if (!injected) {
      injected = true;
      ((OtpFragmentCallback) getComponent()).onFragmentReady((ValidateRegisterOTPFragment) this);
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
    // Double-checked locking over the volatile manager field: the manager is constructed once
    // under componentLock, and calls after that skip the lock.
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
