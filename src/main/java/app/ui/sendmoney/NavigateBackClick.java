package app.ui.sendmoney;

import android.view.View;

import bb.Unit;
import lb.Function1;
import mb.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

/**
 * Click callback bound to one SwiftTransferFragment; returns Unit after the back step.
 */
public final class NavigateBackClick extends Lambda implements Function1 {
   public final SwiftTransferFragment fragment;

   /**
    * Navigates back to the previous screen.
    */
   @Override
   public final Object invoke(Object view) {
      w.l_2.v((View)view, "it");
      r5.b_2.f(this.fragment).n();
      return Unit.INSTANCE;
   }

   public NavigateBackClick(SwiftTransferFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
