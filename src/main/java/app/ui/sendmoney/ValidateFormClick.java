/*
 * Click handler that copies the entered amounts into the view model's request builder and then
 * validates the SWIFT transfer form. Checks run in a fixed order. The first failure is posted to
 * submitState as a Result.Failure and ends the handler; a Success of true is posted only when
 * every check passes. Purpose type id 2 changes which extra fields are required. Other purposes
 * need a relationship, while type 2 needs a fund source and a charge deduction type.
 */
package app.ui.sendmoney;

import android.view.View;

import app.network.Result;
import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

public final class ValidateFormClick extends Lambda implements Function1 {
   public final SwiftTransferFragment fragment;

   @Override
   public final Object invoke(Object view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");

      // Store the entered amounts in the request builder
      int currentCurrencyPos = SwiftTransferFragment.DEFAULT_INDEX;
      // Amounts sent through others are always recorded as "0". The FC and INR amounts are the
      // trimmed text of their fields.
      this.fragment.getViewModel().requestBuilder.setAMOUNT_SENT_THROUGH_OTHERS("0");
      this.fragment.getViewModel().requestBuilder.setAMOUNT_IN_FC(
              AppUtils.getTrimmedText(this.fragment.getBinding().etChosenCurrency));
      this.fragment.getViewModel().requestBuilder.setAMOUNT_IN_INR(
              AppUtils.getTrimmedText(this.fragment.getBinding().etIndianRupee));
      SendMoneyViewModel viewModel = this.fragment.getViewModel();

      // Validate form and set submit state based on results
      Result<Boolean> result;
      // Code 3 marks a missing selection or field. A missing purpose is reported before any amount
      // is looked at.
      if (viewModel.requestBuilder.getSWIFT_TRANSFER_PURPOSE() == null) {
         result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.select_send_money_purpose));
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      // Only the emptiness of the FC amount is checked here; its value is not parsed.
      if (viewModel.requestBuilder.getAMOUNT_IN_FC().length() == 0) {
         result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.enter_valid_fc_amount));
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      // Example: INR "500" against a minimum of 1000 fails with code 4, the only code-4 failure
      // here. Its message appends the configured minimum after a space.
      if (Double.parseDouble(viewModel.requestBuilder.getAMOUNT_IN_INR())
              < Double.parseDouble(String.valueOf(viewModel.userRepository.configValues.getMINIMUM_PAYMENT_AMOUNT()))) {
         result = new Result.Failure(4,
                 viewModel.resourcesProvider.getString(R.string.minimum_amount_needed) + " " + viewModel.userRepository.configValues.getMINIMUM_PAYMENT_AMOUNT()
         );
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      Integer purposeTypeId;
      boolean isPurposeTypeTwo;

      // Check if purpose type is 2 (other purposes require a relationship)
      GetTransferPurposeResponse purpose = viewModel.requestBuilder.getSWIFT_TRANSFER_PURPOSE();
      // A purpose without a type id counts as not type 2.
      if (purpose != null && (purposeTypeId = purpose.getPURPOSE_TYPE_ID()) != null && purposeTypeId == 2) {
         isPurposeTypeTwo = true;
      } else {
         isPurposeTypeTwo = false;
      }

      // "0" marks an unselected relationship. Type 2 purposes skip this check.
      if (!isPurposeTypeTwo && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requestBuilder.getRELATIONSHIP_ID(), "0")) {
         result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.select_relationship));
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      // Check if purpose type is 2 (requires source of fund)
      purpose = viewModel.requestBuilder.getSWIFT_TRANSFER_PURPOSE();
      if (purpose != null && (purposeTypeId = purpose.getPURPOSE_TYPE_ID()) != null && purposeTypeId == 2) {
         isPurposeTypeTwo = true;
      } else {
         isPurposeTypeTwo = false;
      }

      // Example: purpose type 2 with fund source "0" fails here even if the relationship is also
      // "0".
      if (isPurposeTypeTwo && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requestBuilder.getFUND_SOURCE_ID(), "0")) {
         result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.select_source_of_fund));
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      // Check if purpose type is 2 (requires deduction type)
      purpose = viewModel.requestBuilder.getSWIFT_TRANSFER_PURPOSE();
      if (purpose != null && (purposeTypeId = purpose.getPURPOSE_TYPE_ID()) != null && purposeTypeId == 2) {
         isPurposeTypeTwo = true;
      } else {
         isPurposeTypeTwo = false;
      }

      // Reached only after the fund source check passed, so for type 2 the fund source is reported
      // before the deduction type.
      if (isPurposeTypeTwo && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requestBuilder.getCHARGE_DEDUCTION_HANDLING_ID(), "0")) {
         result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.select_deduction_type));
         viewModel.submitState.setValue(result);
         return Unit.INSTANCE;
      }

      // All validations passed
      result = new Result.Success<>(Boolean.TRUE);
      // submitState receives exactly one value per click: either the first failure or this
      // success.
      viewModel.submitState.setValue(result);
      return Unit.INSTANCE;
   }

   public ValidateFormClick(SwiftTransferFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
