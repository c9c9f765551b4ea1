/*
 * Dialog callback that dismisses the MaterialDialog and then finishes the activity hosting the
 * beneficiary selection fragment, matching DismissAndFinish step for step.
 */
package app.ui.sendmoney;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

public final class DismissAndFinishAlt extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   @Override
   public final Object invoke(Object view) {
      // The argument is named view but must be a MaterialDialog; anything else fails this cast
      // with ClassCastException.
      com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog)view;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");

      dialog.dismiss();
      // No activity means the fragment is detached, so nothing is finished.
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
