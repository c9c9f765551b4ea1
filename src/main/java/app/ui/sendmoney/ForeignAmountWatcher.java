/*
 * Text-change callback on the SWIFT transfer screen that converts a foreign currency amount into
 * rupees. It acts only while the foreign amount field has focus. As a result, the rupee text it
 * writes, and the text RupeeAmountWatcher writes into the unfocused field, do not start a
 * conversion loop. Valid positive input is multiplied by the fragment's swiftMaxRate and formatted
 * to two decimals.
 */
package app.ui.sendmoney;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class ForeignAmountWatcher extends Lambda implements Function1 {
   public final SwiftTransferFragment fragment;

   /**
    * Converts FC input to INR amount and updates the corresponding field.
    */
   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
      if (this.fragment.getBinding().etChosenCurrency.isFocused()) {
         // Cleared input sets the rupee field to "0".
         if (text.length() > 0) {
            CustomTextInputEditText etCurrency = this.fragment.getBinding().etChosenCurrency;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etCurrency, "binding.etChosenCurrency");
            // Conversion runs only when validateAmountInput returns false; on true the rupee field
            // keeps its old text.
            if (!SwiftTransferFragment.validateAmountInput(this.fragment, text, etCurrency)) {
               if (Double.parseDouble(text) > 0.0) {
                  double maxRate = this.fragment.swiftMaxRate;
                  // Example: text "100" with swiftMaxRate 83.5 gives 8350.0 before formatting.
                  String convertedAmount = AppUtils.formatTwoDecimals(Double.parseDouble(text) * maxRate);
                  this.fragment.getBinding().etIndianRupee.setText(convertedAmount);
               } else {
                  // Zero or negative amounts write "0" rather than a converted value.
                  this.fragment.getBinding().etIndianRupee.setText("0");
               }
            }
         } else {
            this.fragment.getBinding().etIndianRupee.setText("0");
         }
      }

      return Unit.INSTANCE;
   }

   public ForeignAmountWatcher(SwiftTransferFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
