/*
 * Observes two Result streams for the edit-traveller screen, with kind choosing the handler. Kind
 * 0 reacts to the save result: it shows or dismisses the loader and maps the first response value
 * to a warning or a success. On success it clears the view model's travellers list and navigates
 * up. Any other kind rebuilds the view model's parallel district id and name lists and the
 * district dropdown. After a Success or Failure, each handler resets its state (resetResult to
 * Empty, or resetDistricts).
 */
package app.travellers.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.coroutines.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import app.network.Result;
import app.ui.binding.TravellerDetailsBinding;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

public final class EditTravellerStateObserver implements Observer {
    /**
     * 0 selects the save handler; any other value selects the district handler.
     */
    public final int kind;
    public final EditTravellerFragment fragment;

    public EditTravellerStateObserver(EditTravellerFragment editTravellerFragment, int kind) {
        this.kind = kind;
        this.fragment = editTravellerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EditTravellerFragment editTravellerFragment = this.fragment;
                Result result = (Result) obj;
                int i = EditTravellerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editTravellerFragment, "this$0");
                // Loading only shows the loader; it then reaches the early return below, so the
                // loader stays up until a Success or Failure arrives.
                if (result instanceof Result.Loading) {
                    editTravellerFragment.getLoader().show(editTravellerFragment.requireContext());
                }
                if (result instanceof Result.Success) {
                    editTravellerFragment.getLoader().dismiss();
                    Result.Success success = (Result.Success) result;
                    // Only the first element's value is read; an empty list gets the generic
                    // something-went-wrong warning.
                    if (!((Collection) success.value).isEmpty()) {
                        String value = ((GeneralResponse) ((ArrayList) success.value).get(0)).getValue();
                        // The comparisons are exact and case-sensitive. "-1", "-2" and "-3" each
                        // map to one already-exists warning, and any other value, including null,
                        // counts as a successful edit.
                        if (kotlin.text.StringsKt.equals(value, "-1", false)) {
                            View addressFragmentContainer = editTravellerFragment.getAddressFragmentContainer();
                            String g02 = editTravellerFragment.getString(R.string.mobile_already_exists);
                            Intrinsics.checkNotNullExpressionValue(g02, "getString(R.string.mobile_already_exists)");
                            AppUtils.showWarningSnackbar(addressFragmentContainer, g02);
                        } else if (kotlin.text.StringsKt.equals(value, "-2", false)) {
                            View addressFragmentContainer2 = editTravellerFragment.getAddressFragmentContainer();
                            String g03 = editTravellerFragment.getString(R.string.passport_already_exists);
                            Intrinsics.checkNotNullExpressionValue(g03, "getString(R.string.passport_already_exists)");
                            AppUtils.showWarningSnackbar(addressFragmentContainer2, g03);
                        } else if (kotlin.text.StringsKt.equals(value, "-3", false)) {
                            View addressFragmentContainer3 = editTravellerFragment.getAddressFragmentContainer();
                            String g04 = editTravellerFragment.getString(R.string.pan_already_exists);
                            Intrinsics.checkNotNullExpressionValue(g04, "getString(R.string.pan_already_exists)");
                            AppUtils.showWarningSnackbar(addressFragmentContainer3, g04);
                        } else {
                            View addressFragmentContainer4 = editTravellerFragment.getAddressFragmentContainer();
                            String g05 = editTravellerFragment.getString(R.string.traveller_edit_success);
                            Intrinsics.checkNotNullExpressionValue(g05, "getString(R.string.traveller_edit_success)");
                            AppUtils.showSuccessSnackbar(addressFragmentContainer4, g05);
                            // The travellers list is emptied before navigating up, so the next
                            // reader of it gets no pre-edit entries.
                            editTravellerFragment.getViewModel().travellers.clear();
                            NavHostFragment.findNavController(editTravellerFragment).navigateUp();
                        }
                    } else {
                        View addressFragmentContainer5 = editTravellerFragment.getAddressFragmentContainer();
                        String g06 = editTravellerFragment.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(g06, "getString(R.string.something_went_wrong)");
                        AppUtils.showWarningSnackbar(addressFragmentContainer5, g06);
                    }
                } else if (!(result instanceof Result.Failure)) {
                    // Results that are neither Success nor Failure, including Loading after it
                    // shows the loader, return here without setting resetResult.
                    return;
                } else {
                    editTravellerFragment.getLoader().dismiss();
                    // A Failure dismisses the loader and shows the message carried by the result
                    // as it is.
                    AppUtils.showWarningSnackbar(editTravellerFragment.getAddressFragmentContainer(), ((Result.Failure) result).errorMessage);
                }
                // Reached only after a Success or Failure. Setting Empty marks the result as
                // handled, and Empty takes no branch above.
                editTravellerFragment.getViewModel().resetResult.setValue(Result.Empty.INSTANCE);
                return;
            default:
                EditTravellerFragment editTravellerFragment2 = this.fragment;
                Result result2 = (Result) obj;
                int i2 = EditTravellerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editTravellerFragment2, "this$0");
                // A district Result that is neither Success nor Failure returns at once, without
                // calling resetDistricts.
                if (!(result2 instanceof Result.Success)) {
                    if (result2 instanceof Result.Failure) {
                        Result.Failure failure = (Result.Failure) result2;
                        AppUtils.showWarningSnackbar(editTravellerFragment2.getAddressFragmentContainer(), failure.errorMessage);
                    } else {
                        return;
                    }
                } else if (!((Collection) ((Result.Success) result2).value).isEmpty()) {
                    // Ids and names are cleared and rebuilt together from each DistrictResponse,
                    // so index i in districtIds names the same district as index i in
                    // districtNames, which the preselect below relies on. For example, entries
                    // with ids 7 and 9 give ids ["7","9"] and names in that same order.
                    ArrayList arrayList = (ArrayList) ((Result.Success) result2).value;
                    editTravellerFragment2.getViewModel().districtIds.clear();
                    editTravellerFragment2.getViewModel().districtNames.clear();
                    for (Object item : arrayList) {
                        DistrictResponse districtResponse = (DistrictResponse) item;
                        editTravellerFragment2.getViewModel().districtIds.add(String.valueOf(districtResponse.getDISTRICT_ID()));
                        editTravellerFragment2.getViewModel().districtNames.add(String.valueOf(districtResponse.getDISTRICT_NAME()));
                    }
                    FragmentActivity activity = editTravellerFragment2.getActivity();
                    // With no activity, the adapter is null and setAdapter(null) leaves the
                    // dropdown with no items.
                    ArrayAdapter adapter = activity != null ? AppUtils.createSpinnerAdapter(activity, editTravellerFragment2.getViewModel().districtNames) : null;
                    TravellerDetailsBinding travellerDetailsBinding = editTravellerFragment2.binding;
                    if (travellerDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        travellerDetailsBinding = null;
                    }
                    travellerDetailsBinding.actvDistrict.setAdapter(adapter);
                    // On the first load, preselect the traveller's saved district
                    if (editTravellerFragment2.isFirstLoad) {
                        if (String.valueOf(editTravellerFragment2.getViewModel().selectedTraveller.getDISTRICT()).length() > 0) {
                            TravellerDetailsBinding travellerDetailsBinding2 = editTravellerFragment2.binding;
                            if (travellerDetailsBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                travellerDetailsBinding2 = null;
                            }
                            // The saved DISTRICT_ID is looked up in districtIds and the matching
                            // name is set with filter false. If the id is absent, indexOf gives -1
                            // and get throws IndexOutOfBoundsException.
                            travellerDetailsBinding2.actvDistrict.setText((CharSequence) editTravellerFragment2.getViewModel().districtNames.get(editTravellerFragment2.getViewModel().districtIds.indexOf(String.valueOf(editTravellerFragment2.getViewModel().selectedTraveller.getDISTRICT_ID()))), false);
                        }
                        // Cleared after the first non-empty district list, so later state changes
                        // do not overwrite the user's pick with the saved district.
                        editTravellerFragment2.isFirstLoad = false;
                    }
                } else {
                    // An empty list shows a warning and leaves the district lists and adapter
                    // untouched.
                    View addressFragmentContainer6 = editTravellerFragment2.getAddressFragmentContainer();
                    String g07 = editTravellerFragment2.getString(R.string.dictricts_not_available);
                    Intrinsics.checkNotNullExpressionValue(g07, "getString(R.string.dictricts_not_available)");
                    AppUtils.showWarningSnackbar(addressFragmentContainer6, g07);
                }
                // Runs after both Success and Failure, so each district response is handled once.
                editTravellerFragment2.getViewModel().resetDistricts();
                return;
        }
    }
}
