package app.ui.sendmoney;

import android.app.Activity;

import bb.Unit;
import lb.Function1;
import mb.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

/**
 * Same steps as DismissAndFinish: dismiss the dialog, then finish the host activity if one is
 * attached.
 */
public final class DismissAndFinishAlt extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   @Override
   public final Object invoke(Object view) {
      o2.f_2 dialog = (o2.f_2)view;
      w.l_2.v(dialog, "it");

      dialog.dismiss();
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public DismissAndFinishAlt(SelectBeneficiaryFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
