/*
 * Observes a Result on one of two add-traveller streams, with the stream picked by mode. Mode 0
 * handles the state list: the loader shows while loading. On a non-empty Success it refills
 * parallel lists of state names, codes and ids in the view model and puts the names into the state
 * dropdown, and on an empty list it warns. In any other mode, a Success of the mobile number check
 * launches a customer lookup coroutine and a Failure shows a caution snackbar. Both modes reset
 * their stream after Success or Failure.
 */
package app.travellers.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.StateResponse;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import app.coroutines.AppUtils;
import app.network.Result;
import app.ui.binding.AddTravellerBinding;

public final class TravellerDataObserver implements androidx.lifecycle.Observer
{

    /**
     * Fixed at construction: 0 handles the state list, and any other value handles the mobile
     * number result.
     */
    public final int mode;
    public final AddTravellerFragment fragment;
    
    public  TravellerDataObserver(final AddTravellerFragment fragment, final int mode) {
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
                    if (result instanceof Result.Loading) {
                        fragment.getLoader().show(fragment.requireContext());
                    }
                    if (result instanceof Result.Success) {
                        final Result.Success success = (Result.Success) result;
                        if (!((Collection) success.value).isEmpty()) {
                            final ArrayList list = (ArrayList) success.value;
                            // All three lists are cleared together and filled in one loop, so
                            // index i in each refers to the same state. TravellerItemClickListener
                            // relies on this when it reads stateIdList at the tapped dropdown
                            // position.
                            fragment.getViewModel().stateIdList.clear();
                            fragment.getViewModel().stateCodeList.clear();
                            fragment.getViewModel().stateNameList.clear();
                            for (final StateResponse stateResponse : (ArrayList<StateResponse>) list) {
                                // String.valueOf turns a null field into the text "null" rather
                                // than skipping the entry, which keeps the three lists the same
                                // length.
                                fragment.getViewModel().stateNameList.add(String.valueOf(stateResponse.getSTATE_NAME()));
                                fragment.getViewModel().stateCodeList.add(String.valueOf(stateResponse.getSTATE_CODE()));
                                fragment.getViewModel().stateIdList.add(String.valueOf(stateResponse.getSTATE_ID()));
                            }
                            final FragmentActivity v = fragment.V();
                            ArrayAdapter spinnerAdapter;
                            // When V() returns null, a null adapter is passed to the dropdown
                            // while the view model lists are still refilled.
                            if (v != null) {
                                spinnerAdapter = AppUtils.createSpinnerAdapter(v, fragment.getViewModel().stateNameList);
                            }
                            else {
                                spinnerAdapter = null;
                            }
                            final AddTravellerBinding binding = fragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // binding is late-initialised and throws if this runs before it is
                            // set.
                            binding.stateDropdown.setAdapter(spinnerAdapter);
                        }
                        else {
                            // An empty list leaves the earlier state lists untouched and only
                            // shows a warning.
                            final View addressContainer = fragment.getAddressContainer();
                            final String message = fragment.getString(R.string.no_states_available);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_states_available)");
                            AppUtils.showWarningSnackbar(addressContainer, message);
                        }
                    }
                    else {
                        // Loading and other types return here. The loader shown above stays
                        // visible until a Success or Failure arrives, because hide runs only
                        // below.
                        if (!(result instanceof Result.Failure)) {
                            return;
                        }
                        AppUtils.showWarningSnackbar(fragment.getAddressContainer(), ((Result.Failure) result).errorMessage);
                    }
                    // After Success or Failure, the states result is reset first and then the
                    // loader is hidden.
                    fragment.getViewModel().resetStates();
                    fragment.getLoader().hide();
                    return;
                }
            default:
                {
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (result instanceof Result.Success) {
                        final TravellersViewModel viewModel = fragment.getViewModel();
                        // The coroutine captures only the view model; the Boolean inside the
                        // Success is not read.
                        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.travellers.ui.TravellersGetCustomerByMobileContinuationKt.getCustomerByMobile(viewModel, continuation));
                    }
                    else {
                        // Any type other than Success or Failure returns without resetting
                        // mobileNumberResult.
                        if (!(result instanceof Result.Failure)) {
                            return;
                        }
                        AppUtils.showCautionSnackbar(fragment.getAddressContainer(), ((Result.Failure) result).errorMessage);
                    }
                    // When Empty is delivered back, it falls through the checks above and returns,
                    // so the lookup is not launched a second time.
                    fragment.getViewModel().mobileNumberResult.setValue(Result.Empty.instance);
                    return;
                }
        }
    }
}
