package app.ui.sendmoney;

import android.app.Activity;
import android.view.View;

import bb.Unit;
import lb.Function1;
import mb.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

/**
 * Closes the current activity when the view is clicked.
 */
public final class FinishActivityLambda extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   @Override
   public final Object invoke(Object view) {
      w.l_2.v((View)view, "it");
      // getActivity is null once the fragment is detached; the click then does nothing instead of
      // throwing.
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public FinishActivityLambda(SelectBeneficiaryFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
