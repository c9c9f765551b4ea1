/*
 * Dialog callback for the beneficiary selection screen that closes the MaterialDialog and then
 * ends the hosting activity.
 */
package app.ui.sendmoney;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

/**
 * Dismisses the dialog and closes the current activity.
 */
public final class DismissAndFinish extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   @Override
   public final Object invoke(Object alertDialog) {
      com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog)alertDialog;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");

      dialog.dismiss();
      // getActivity returns null once the fragment is detached; in that case only the dialog is
      // dismissed.
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public DismissAndFinish(SelectBeneficiaryFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
