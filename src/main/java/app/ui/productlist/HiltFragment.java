/*
 * Supplies SetAlertFragment with its dependency component and the context it sees. getComponent
 * builds its FragmentComponentManager lazily under a lock. Each onAttach overload first fixes the
 * context wrapper and then injects through SetAlertFragmentInjector, and the injected flag keeps
 * that to one injection. Layout inflaters and the default view model factory are also routed
 * through Hilt helpers.
 */
package app.ui.productlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.component.ComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FlagResolver;

import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of {@link SetAlertFragment}: wraps the fragment's context and injects the
 * fragment once it is attached.
 */
public abstract class HiltFragment extends Fragment implements ComponentProvider {

  /**
   * Volatile so that the unlocked first check in getComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  // Read from the flag when the context wrapper is created; decides whether a wrapper is
  // still returned while no context is attached.
  public boolean isGeneratedContext;

  /**
   * Set before the inject call, so injection runs once even when both onAttach overloads run
   * during a single attach.
   */
  public boolean injected = false;

  public HiltFragment() {}

  public HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built once and kept for the fragment's life; onAttach(Activity) rejects a later attach to a
   * different activity.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper, and the flag is read from the context attached at
    // that moment.
    if (componentContextWrapper == null) {
      Context context = super.getContext();
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      isGeneratedContext = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object getComponent() {
    if (componentManager == null) {
      // Checked again inside the lock so that two threads which both saw null create only one
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // No attached context: only hand out the wrapper when the flag allows it.
    if (super.getContext() == null && !isGeneratedContext) {
      return null;
    }

    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
    // A wrapper from an earlier attach must belong to this same activity; otherwise the check
    // fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SetAlertFragmentInjector) getComponent()).injectSetAlertFragment((SetAlertFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SetAlertFragmentInjector) getComponent()).injectSetAlertFragment((SetAlertFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The platform inflater is cloned with a Hilt context wrapper, so views it inflates get that
    // wrapper as their context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default factory is handed to DefaultViewModelFactories, which decides the factory
    // returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
