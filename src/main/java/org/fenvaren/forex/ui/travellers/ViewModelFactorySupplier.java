/*
 * Supplies, on each invoke, the default ViewModel factory of the fragment's hosting activity, and
 * throws through requireActivity if the fragment is detached.
 */
package org.fenvaren.forex.ui.travellers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
   public final Fragment owner;

   @Override
   public final Object invoke() {
      return this.owner.requireActivity().getDefaultViewModelProviderFactory();
   }

   public ViewModelFactorySupplier(Fragment owner) {
      super(0);
      this.owner = owner;
   }
}
