/*
 * Click handler that ends the activity hosting the beneficiary selection fragment.
 */
package app.ui.sendmoney;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

/**
 * Closes the current activity when the view is clicked.
 */
public final class FinishActivityLambda extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   @Override
   public final Object invoke(Object view) {
      // The clicked view is checked for null only and is otherwise ignored.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
      // When the fragment is detached, getActivity returns null and the click does nothing.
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
