/*
 * Reacts to a Result on one of two add-traveller streams, with the stream chosen by mode. In mode
 * 0, a Success launches a coroutine that saves the traveller to the database through the view
 * model, and a Failure shows a caution snackbar; the save result is then reset. In any other mode,
 * Loading shows the loader. A Success carrying a GeneralResponse list is judged by its first value
 * code, which either shows a duplicate warning or finishes the screen. A Failure shows its
 * message. After Success or Failure the result is set back to Empty.
 */
package app.travellers.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import app.coroutines.AppUtils;
import app.network.Result;

public final class AddTravellerResultObserver implements androidx.lifecycle.Observer
{

    /**
     * Fixed at construction: 0 picks the save-to-database branch, and any other value picks the
     * server-response branch.
     */
    public final int mode;
    public final AddTravellerFragment fragment;
    
    public  AddTravellerResultObserver(final AddTravellerFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AddTravellerFragment fragment = this.fragment;
        final Result result = (Result) o;
        switch (mode) {
            case 0:
                {
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only the fact of success matters here; the value inside the Success is never
                    // read.
                    if (result instanceof Result.Success) {
                        final TravellersViewModel viewModel = fragment.getViewModel();
                        // The coroutine captures only the view model and is launched on the scope
                        // AppUtils returns for it, with default start and an empty context.
                        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.travellers.ui.SaveTravellerContinuationKt.saveTravellerToDB(viewModel, continuation));
                    }
                    else {
                        // Any other Result type, such as Loading or Empty, returns early and skips
                        // the reset below.
                        if (!(result instanceof Result.Failure)) {
                            return;
                        }
                        AppUtils.showCautionSnackbar(fragment.getAddressContainer(), ((Result.Failure) result).errorMessage);
                    }
                    // Reached only after a Success or a Failure, so those two outcomes always
                    // reset the save result.
                    fragment.getViewModel().resetSaveResult();
                    return;
                }
            default:
                {
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Loading shows the loader and then falls through. Because Loading is neither
                    // Success nor Failure, the check further down returns before any reset.
                    if (result instanceof Result.Loading) {
                        fragment.getLoader().show(fragment.requireContext());
                    }
                    if (result instanceof Result.Success) {
                        // The loader is hidden only on Success or Failure, never on Loading.
                        fragment.getLoader().hide();
                        final Result.Success success = (Result.Success) result;
                        View addressContainer;
                        String message;
                        String expression;
                        // An empty response list counts as an unexpected reply and shows the
                        // generic something-went-wrong warning.
                        if (!((Collection) success.value).isEmpty()) {
                            // Only the first GeneralResponse decides the outcome. For example,
                            // "-2" shows the passport warning, while "5", any other text, or a
                            // null value matches none of -1, -2 or -3 and counts as success.
                            final String value = ((GeneralResponse) ((ArrayList) success.value).get(0)).getValue();
                            // negative codes report an already registered mobile, passport or PAN
                            if (kotlin.text.StringsKt.equals(value, "-1", false)) {
                                addressContainer = fragment.getAddressContainer();
                                message = fragment.getString(R.string.mobile_already_exists);
                                expression = "getString(R.string.mobile_already_exists)";
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, expression);
                                AppUtils.showWarningSnackbar(addressContainer, message);
                            }
                            else if (kotlin.text.StringsKt.equals(value, "-2", false)) {
                                addressContainer = fragment.getAddressContainer();
                                message = fragment.getString(R.string.passport_already_exists);
                                expression = "getString(R.string.passport_already_exists)";
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, expression);
                                AppUtils.showWarningSnackbar(addressContainer, message);
                            }
                            else if (!kotlin.text.StringsKt.equals(value, "-3", false)) {
                                final View addressContainer2 = fragment.getAddressContainer();
                                final String successMessage = fragment.getString(R.string.traveller_add_success);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.traveller_add_success)");
                                AppUtils.showSuccessSnackbar(addressContainer2, successMessage);
                                // The cached travellers list is cleared only on this success path,
                                // before the screen finishes with a true result.
                                fragment.getViewModel().travellers.clear();
                                fragment.finishWithResult(true);
                            }
                            else {
                                addressContainer = fragment.getAddressContainer();
                                message = fragment.getString(R.string.pan_already_exists);
                                expression = "getString(R.string.pan_already_exists)";
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, expression);
                                AppUtils.showWarningSnackbar(addressContainer, message);
                            }
                        }
                        else {
                            addressContainer = fragment.getAddressContainer();
                            message = fragment.getString(R.string.something_went_wrong);
                            expression = "getString(R.string.something_went_wrong)";
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, expression);
                            AppUtils.showWarningSnackbar(addressContainer, message);
                        }
                    }
                    else {
                        // Loading and every other non-Failure type return here, so only Success
                        // and Failure reach the reset below.
                        if (!(result instanceof Result.Failure)) {
                            return;
                        }
                        fragment.getLoader().hide();
                        AppUtils.showWarningSnackbar(fragment.getAddressContainer(), ((Result.Failure) result).errorMessage);
                    }
                    // Empty matches none of the checks above, so when this value is delivered back
                    // to the observer it returns without acting again.
                    fragment.getViewModel().resetResult.setValue(Result.Empty.INSTANCE);
                    return;
                }
        }
    }
}
