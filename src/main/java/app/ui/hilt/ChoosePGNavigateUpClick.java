/*
 * Click callback in Function1 form that moves ChoosePGFragment's navigation up one level and
 * returns Unit. The clicked view is only null-checked.
 */
package app.ui.hilt;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.ChoosePGFragment;

public final class ChoosePGNavigateUpClick extends Lambda implements Function1 {
    public final ChoosePGFragment fragment;

   public ChoosePGNavigateUpClick(ChoosePGFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      Intrinsics.checkNotNullParameter((View)obj, "it");
      // findNavController throws IllegalStateException if the fragment is not hosted inside a
      // navigation graph.
      NavHostFragment.findNavController(this.fragment).navigateUp();
      return Unit.INSTANCE;
   }
}
