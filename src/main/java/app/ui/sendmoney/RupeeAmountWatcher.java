package app.ui.sendmoney;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class RupeeAmountWatcher extends Lambda implements Function1 {
   public final SwiftTransferFragment fragment;

   /**
    * Converts INR input to FC amount and updates the corresponding field.
    */
   @Override
   public final Object invoke(Object value) {
      String text = (String) value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");

      // Reacts only while the INR field has focus, so writing the FC field below does not set off
      // the FC watcher in turn.
      if (this.fragment.getBinding().etIndianRupee.isFocused()) {
         if (text.length() > 0) {
            CustomTextInputEditText etRupee = this.fragment.getBinding().etIndianRupee;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etRupee, "binding.etIndianRupee");

            // If validateAmountInput returns true, the FC field is left unchanged.
            if (!SwiftTransferFragment.validateAmountInput(this.fragment, text, etRupee)) {
               if (Double.parseDouble(text) > 0.0) {
                  // Example: 835 at a swiftMaxRate of 83.5 gives 10, shown with two decimals.
                  String foreignAmount = AppUtils.formatTwoDecimals(Double.parseDouble(text) / this.fragment.swiftMaxRate);

                  // Prefix a leading zero when the formatted amount starts with "."
                  if (kotlin.text.StringsKt.startsWith(foreignAmount, ".", false)) {
                     text = "0" + foreignAmount;
                  } else {
                     text = foreignAmount;
                  }

                  this.fragment.getBinding().etChosenCurrency.setText(text);
               } else {
                  this.fragment.getBinding().etChosenCurrency.setText("0");
               }
            }
         } else {
            // Clearing the INR field sets the FC field to "0" rather than leaving it blank.
            this.fragment.getBinding().etChosenCurrency.setText("0");
         }
      }

      return Unit.INSTANCE;
   }

   public RupeeAmountWatcher(SwiftTransferFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
