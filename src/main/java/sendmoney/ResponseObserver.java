/*
 * Observes a district lookup for the add-traveller screen. On Success it clears and refills the
 * view model's parallel id and name lists, rebuilds the dropdown adapter and reselects the stored
 * districtId. On Failure it shows the error message. Both finished outcomes end in resetDistricts,
 * while any other result returns without touching state.
 */
package sendmoney;

import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import app.coroutines.AppUtils;
import app.network.Result;

/**
 * Observer of a screen's lookup result; kind 3 takes the districts of the state chosen on the
 * add-traveller screen into its district dropdown (names and ids kept parallel in the view model)
 * and shows the district already chosen for a looked-up customer. Each result is taken once.
 */
public final class ResponseObserver implements Observer<Result<ArrayList<DistrictResponse>>> {
    public final AddTravellerFragment fragment;
    public final int kind;

    public ResponseObserver(AddTravellerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Result<ArrayList<DistrictResponse>> result) {
        TravellersViewModel viewModel = fragment.getViewModel();
        // An empty successful list only shows a warning and leaves the previous names and ids in
        // place.
        if (result instanceof Result.Success) {
            ArrayList<DistrictResponse> districts = ((Result.Success<ArrayList<DistrictResponse>>) result).value;
            if (districts.isEmpty()) {
                AppUtils.showWarningSnackbar(fragment.getAddressContainer(), fragment.getString(R.string.dictricts_not_available));
            } else {
                // Both lists are cleared and refilled in one loop, so index i identifies and names
                // the same district; the indexOf lookup below depends on this.
                viewModel.districtIdList.clear();
                viewModel.districtNames.clear();
                for (DistrictResponse district : districts) {
                    viewModel.districtIdList.add(String.valueOf(district.getDISTRICT_ID()));
                    viewModel.districtNames.add(String.valueOf(district.getDISTRICT_NAME()));
                }
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is detached, getActivity() is null and the dropdown gets a
                // null adapter instead of one tied to no context.
                ArrayAdapter<String> adapter = activity != null ? AppUtils.createSpinnerAdapter(activity, viewModel.districtNames) : null;
                fragment.binding.spinnerDistrict.setAdapter(adapter);
                // Example: ids ["11","12","15"] with districtId "12" give index 1, so the field
                // shows the second name. An id not in the list gives -1 and the field keeps its
                // text.
                int chosen = viewModel.districtIdList.indexOf(viewModel.districtId);
                if (chosen >= 0) {
                    // Passing false to setText stops the AutoCompleteTextView from filtering and
                    // opening its dropdown for the preset name.
                    fragment.binding.spinnerDistrict.setText(viewModel.districtNames.get(chosen), false);
                }
            }
        } else if (result instanceof Result.Failure) {
            AppUtils.showWarningSnackbar(fragment.getAddressContainer(), ((Result.Failure) result).errorMessage);
        } else {
            // Results that are neither Success nor Failure, such as Idle during loading, return
            // here so resetDistricts is skipped.
            return;
        }
        viewModel.resetDistricts();
    }
}
