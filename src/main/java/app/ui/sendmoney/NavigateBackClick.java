/*
 * Click handler that moves the SWIFT transfer screen one step up in its navigation graph.
 */
package app.ui.sendmoney;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

public final class NavigateBackClick extends Lambda implements Function1 {
   public final SwiftTransferFragment fragment;

   /**
    * Navigates back to the previous screen.
    */
   @Override
   public final Object invoke(Object view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
      // findNavController throws IllegalStateException if the fragment is not inside a
      // NavHostFragment. The boolean that navigateUp returns is ignored.
      androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
      return Unit.INSTANCE;
   }

   public NavigateBackClick(SwiftTransferFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
