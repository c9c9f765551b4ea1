/*
 * Base class for SelectBeneficiaryFragment that wires it into Hilt dependency injection. On attach
 * it builds a component-aware context wrapper once. It then injects the fragment through the
 * component, cast to BeneficiaryInjector, and the injected flag limits this to one injection per
 * instance. getComponent creates a FragmentComponentManager lazily under double-checked locking.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt, so
 * inflated views and view models can reach the injected graph.
 */
package app.ui.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FlagResolver;

import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

public abstract class HiltSelectBeneficiaryFragmentBase extends Fragment implements ComponentProvider {
   /**
    * Volatile so that the unlocked null check in getComponent sees a fully published manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Monitor used only when creating componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so a second onAttach call skips injection.
    */
   public boolean injected = false;
   /**
    * Read from FlagResolver together with building the wrapper. When true, getContext returns the
    * wrapper even if the base context is gone.
    */
   public boolean disableGetContextFix;
   /**
    * Built on the first effective call of initializeComponentContext and returned by getContext.
    */
   public ContextWrapper componentContextWrapper;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((BeneficiaryInjector)(this.getComponent())).inject((SelectBeneficiaryFragment)(this));
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContextWrapper;
      // If a wrapper already exists, the new activity must be the one it was built over. A
      // fragment reattached to a different activity fails here with IllegalStateException.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((BeneficiaryInjector)(this.getComponent())).inject((SelectBeneficiaryFragment)(this));
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      // Hilt's factory is layered over the default one, so Hilt view models get injected and the
      // rest fall back to the default.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
   }

   public final void initializeComponentContext() {
      // Only the first call builds the wrapper and reads the flag; later calls do nothing, even if
      // the base context has changed.
      if (this.componentContextWrapper == null) {
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
         this.disableGetContextFix = FlagResolver.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a Hilt wrapper, so views inflated for this fragment can reach
      // its component.
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, (Fragment)this)));
   }

   @Override
   public final Context getContext() {
      // With the flag false, a detached fragment reports no context instead of a stale wrapper.
      // Otherwise the wrapper is built if needed and returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContextWrapper;
   }

   @Override
   public final Object getComponent() {
      // The second null check inside the lock stops two threads from both creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // Only the manager is cached here; generatedComponent is asked on every call.
      return this.componentManager.generatedComponent();
   }

   public HiltSelectBeneficiaryFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   public HiltSelectBeneficiaryFragmentBase() {
   }
}
