/*
 * Click handler that opens BeneficiaryActivity from the beneficiary selection fragment with an add
 * flag set. The intent goes out through the fragment's selectionLauncher, and the click always
 * yields Unit.
 */
package app.ui.sendmoney;

import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryActivity;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

public final class AddBeneficiaryClick extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   /**
    * Launches the add beneficiary flow from within SelectBeneficiary.
    */
   @Override
   public final Object invoke(Object view) {
      // The view is only checked for null and is otherwise unused. requireActivity on the next
      // line throws IllegalStateException if the fragment is not attached to an activity.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
      
      // Launch add beneficiary activity
      Intent i = new Intent(this.fragment.requireActivity(), BeneficiaryActivity.class);
      i.putExtra("add_beneficiary", true);
      // Hands the intent to the fragment's selectionLauncher instead of starting the activity
      // directly.
      this.fragment.selectionLauncher.launch(i);
      return Unit.INSTANCE;
   }

   public AddBeneficiaryClick(SelectBeneficiaryFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
