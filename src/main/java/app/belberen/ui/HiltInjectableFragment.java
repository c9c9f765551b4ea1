package app.belberen.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Base fragment that wires Hilt injection into {@link BelbeRenOrderDetailsFragment}.
 */
public abstract class HiltInjectableFragment extends androidx.fragment.app.n_2 implements ra.b_2 {
  public boolean disableGetContext;

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public HiltInjectableFragment() {
    super();
  }

  public HiltInjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns null while the base context is null unless disableGetContext is set. In every other
   * case it returns the wrapper.
   */
  @Override
  public final Context X() {
    if (super.X() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built once and then reused. disableGetContext is computed from the same base
    // context at the same moment.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.X(), this);
      disableGetContext = na.a_2.a(super.X());
    }
  }

  @Override
  public final void p0(Context context) {
    super.p0(context);
    ensureContextWrapper();
    // Both attach paths inject, so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((OrderDetailsInjector) l()).inject((BelbeRenOrderDetailsFragment) this);
    }
  }

  @Override
  public final void o0(Activity activity) {
    T = true;

    // A second attach must come from the same activity the wrapper was built from. A different
    // activity fails with the message below.
    boolean isTheSame = contextWrapper == null
            || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity;
    w.l_2.z(isTheSame,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((OrderDetailsInjector) l()).inject((BelbeRenOrderDetailsFragment) this);
    }
  }

  @Override
  public final Object l() {
    // componentManager is volatile, so the re-check under the lock sees an instance published by
    // another thread. Only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.l();
  }

  @Override
  public final LayoutInflater v0(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.v0(savedInstanceState);
    // Views inflated by this fragment receive a context wrapping both the inflater and the
    // fragment.
    return baseLayoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final e0_2.b_2 z() {
    return pa.a_2.b(this, super.z());
  }
}
