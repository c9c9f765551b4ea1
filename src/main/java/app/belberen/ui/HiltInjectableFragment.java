/*
 * Base fragment that performs Hilt field injection and gives out a Hilt-aware context. On attach
 * it lazily builds a context wrapper and the fragment component, then injects once by casting
 * itself to BelbeRenOrderDetailsFragment. A subclass that is not, or does not extend, that
 * fragment therefore throws on the cast. getContext, layout inflation and the default ViewModel
 * factory all go through Hilt's managers. Once the view exists, subclasses receive it through
 * setupViews.
 */
package app.belberen.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Base fragment that wires Hilt injection into {@link BelbeRenOrderDetailsFragment}.
 */
public abstract class HiltInjectableFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Set from Hilt's flag when the wrapper is first built. When true, getContext no longer returns
   * null just because the underlying context is null.
   */
  public boolean disableGetContext;

  /**
   * Volatile, so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Prevents a second injection when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  public HiltInjectableFragment() {
    super();
  }

  public HiltInjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Example: before attach, super.getContext() is null. With the flag false, this returns null
    // instead of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once and then reused, which is why onAttach(Activity) checks that
    // the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set before inject is called, so whichever onAttach overload runs second sees it and skips
      // injection.
      injected = true;
      ((OrderDetailsInjector) generatedComponent()).inject((BelbeRenOrderDetailsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Passes when no wrapper exists yet or the existing wrapper belongs to this same activity. A
    // fragment reattached to a different activity fails the check.
    boolean isTheSame = contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
    dagger.hilt.internal.Preconditions.checkState(isTheSame,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((OrderDetailsInjector) generatedComponent()).inject((BelbeRenOrderDetailsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check keeps the common path lock-free. The second check
    // inside componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
    // resolve their dependencies through it.
    return baseLayoutInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created, with the plain default as the
    // fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Binds the inflated layout and starts observing; called once the view exists. */
  public abstract void setupViews(android.view.View view);

  @Override
  public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super, so subclasses place their view wiring in setupViews instead of overriding
    // this method.
    setupViews(view);
  }
}
