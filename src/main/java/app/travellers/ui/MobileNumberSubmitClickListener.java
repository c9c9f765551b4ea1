/*
 * Handles the mobile-number submit click. It hides the keyboard, reads the trimmed text of the
 * mobile field and checks it with the view model's validator, then posts exactly one Result to
 * mobileNumberResult. Blank or invalid input gives a Failure with a message, and a valid number is
 * stored as customerMobile and gives Success(true). The second branch of TravellerDataObserver
 * acts on that Success and later resets this same mobileNumberResult to Empty.
 */
package app.travellers.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import app.coroutines.AppUtils;
import app.network.Result;
import app.ui.binding.AddTravellerBinding;

public  final class MobileNumberSubmitClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final AddTravellerFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // Keyboard hiding is skipped when V() returns null; validation below still runs.
        final FragmentActivity v = fragment.V();
        if (v != null) {
            AppUtils.hideKeyboard(v, fragment.getAddressContainer());
        }
        // binding is a late-initialised property, so reading it before it is set throws
        // UninitializedPropertyAccessException instead of continuing.
        final AddTravellerBinding binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final CustomTextInputEditText mobileField = binding.etMobileNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mobileField, "binding.etMobileNumber");
        // The text is trimmed before validation, so a field holding only spaces is treated as
        // blank.
        final String trimmedText = AppUtils.getTrimmedText(mobileField);
        final TravellersViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trimmedText, "mobileNumber");
        androidx.lifecycle.MutableLiveData<Result<Boolean>> resultData;
        Result result;
        // The blank check comes first, so an empty field gets the please-enter message rather than
        // the invalid-number one. Both failures carry the same code 3.
        if (viewModel.validator.isBlank(trimmedText)) {
            resultData = viewModel.mobileNumberResult;
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_mobile_number));
        }
        else if (!viewModel.validator.isValidMobileNumber(trimmedText)) {
            resultData = viewModel.mobileNumberResult;
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_mobile_number));
        }
        else {
            // customerMobile is written only on success, so a rejected entry leaves any previously
            // accepted number in place.
            viewModel.customerMobile = trimmedText;
            resultData = viewModel.mobileNumberResult;
            result = new Result.Success<>(Boolean.TRUE);
        }
        // setValue delivers synchronously and, as LiveData requires, must be called on the main
        // thread, which is where click handlers run.
        resultData.setValue(result);
        return kotlin.Unit.INSTANCE;
    }
    
    public  MobileNumberSubmitClickListener(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
