/*
 * Returns the hosting activity's ViewModelStore, so view models resolved through it live at
 * activity scope and are shared with the activity's other fragments.
 */
package org.fenvaren.forex.ui.travellers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Fragment owner;

   @Override
   public final Object invoke() {
      return this.owner.requireActivity().getViewModelStore();
   }

   public ViewModelStoreSupplier(Fragment owner) {
      super(0);
      this.owner = owner;
   }
}
