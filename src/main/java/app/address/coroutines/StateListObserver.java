/*
 * Observer for the edit address screen whose screenId picks which result it handles. With 0 it
 * reacts to a save result, either by copying the chosen district and state into the save request
 * and launching editAddressJob, or by showing the error. Any other id fills the state id, code and
 * name lists from a loaded state list, sets the state dropdown's adapter, preselects the saved
 * state and loads its districts. Each branch ends by resetting its result in the view model, but
 * only after a Success or Error.
 */
package app.address.coroutines;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.StateResponse;
import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.address.EditAddressFragment;

import app.ui.binding.AddressFormBinding;
import app.coroutines.AppUtils;
import app.network.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateListObserver implements Observer {
    /**
     * 0 means save results; every other value means state list results.
     */
    public final int screenId;
    public final EditAddressFragment fragment;

    public StateListObserver(EditAddressFragment editAddressFragment, int i) {
        this.screenId = i;
        this.fragment = editAddressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (screenId) {
            case 0: {
                // Result of saving the edited address
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    // The chosen district and state ids are copied into the address before
                    // editAddressJob is launched, so the job sees the new values.
                    fragment.getViewModel().saveRequest.setDISTRICT(fragment.getViewModel().districtId);
                    fragment.getViewModel().saveRequest.setSTATE(fragment.getViewModel().stateId);
                    AddressViewModel viewModel = fragment.getViewModel();
                    // launch returns at once, so resetSaveResult below runs before editAddressJob
                    // has finished.
                    BuildersKt.launch(AppUtils.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EditAddressJobKt.editAddressJob(viewModel, continuation));
                } else {
                    // A result that is neither Success nor Error returns here without any reset.
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    AppUtils.showWarningSnackbar(fragment.requireView(), ((Result.Error) result).message);
                }
                fragment.getViewModel().resetSaveResult();
                return;
            }
            default: {
                // Result of loading the list of states
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    Result.Success success = (Result.Success) result;
                    // An empty list shows the no-states warning and still resets, leaving the old
                    // lists in place.
                    if (!((Collection) success.data).isEmpty()) {
                        ArrayList states = (ArrayList) success.data;
                        // The three lists are cleared and refilled together, so index i names the
                        // same state in each; String.valueOf turns a null value into the text
                        // null.
                        fragment.getViewModel().stateIdList.clear();
                        fragment.getViewModel().stateCodeList.clear();
                        fragment.getViewModel().stateNameList.clear();
                        for (StateResponse response : (ArrayList<StateResponse>) states) {
                            fragment.getViewModel().stateNameList.add(String.valueOf(response.getSTATE_NAME()));
                            fragment.getViewModel().stateCodeList.add(String.valueOf(response.getSTATE_CODE()));
                            fragment.getViewModel().stateIdList.add(String.valueOf(response.getSTATE_ID()));
                        }
                        FragmentActivity activity = fragment.getActivity();
                        // With no activity the adapter is null, and the dropdown receives that
                        // null.
                        ArrayAdapter adapter = activity != null
                                ? AppUtils.INSTANCE.createSpinnerAdapter(activity, fragment.getViewModel().stateNameList)
                                : null;
                        AddressFormBinding binding = fragment.binding;
                        binding.stateInput.setAdapter(adapter);
                        String state = fragment.getViewModel().saveRequest.getSTATE();
                        // An empty saved state skips both preselection and district loading.
                        if (state.length() > 0) {
                            // Preselect the saved state and load its districts
                            AddressFormBinding currentBinding = fragment.binding;
                            // The position of the saved state id in stateIdList picks the name
                            // shown; an id not in the list leaves the text as it is. Passing
                            // false to setText skips filtering, so the suggestion list does not
                            // pop up.
                            int stateIndex = kotlin.collections.CollectionsKt.indexOf(fragment.getViewModel().stateIdList,
                                    fragment.getViewModel().saveRequest.getSTATE());
                            // Example: with stateIdList ["7", "9"] and a saved state "9", the
                            // index is 1, so stateNameList.get(1) is shown; a saved "4" gives -1,
                            // and nothing is set.
                            if (stateIndex >= 0) {
                                currentBinding.stateInput.setText(fragment.getViewModel().stateNameList.get(stateIndex), false);
                            }
                            // This runs even when the saved id was not found in the list.
                            fragment.getViewModel().loadDistricts(String.valueOf(fragment.getViewModel().saveRequest.getSTATE()));
                        }
                    } else {
                        View view = fragment.getContainerView();
                        String message = fragment.getString(R.string.no_states_available);
                        AppUtils.showWarningSnackbar(view, message);
                    }
                } else {
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    // Load errors are shown on the container view, while save errors above use
                    // requireView.
                    AppUtils.showWarningSnackbar(fragment.getContainerView(), ((Result.Error) result).message);
                }
                fragment.getViewModel().resetStates();
                return;
            }
        }
    }
}
