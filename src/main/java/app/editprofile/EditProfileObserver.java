/*
 * Handles two Result streams of the edit-profile screen and picks its branch from the type given
 * at construction. For type 0, a Success launches UpdateProfileCoroutine in the view model's scope
 * and a Failure shows a caution snackbar. For other types, a non-empty Success fills two parallel
 * view-model lists with district IDs and names, binds the names to the district dropdown,
 * preselects the profile's district and stores its ID in the view model. Each handled Success or
 * Failure ends by setting its LiveData back to Empty, and any other Result is ignored.
 */
package app.editprofile;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;

import app.coroutines.AppUtils;
import app.network.Result;
import app.network.Result.Empty;
import app.network.Result.Failure;
import app.network.Result.Success;
import app.ui.binding.EditProfileBinding;

/*
 * Observer for EditProfileFragment results: type 0 starts the profile update,
 * any other type fills the district dropdown.
 */
public final class EditProfileObserver implements Observer {
    public final int type;
    /**
     * Fragment whose view model, binding, profile and views both branches read and write.
     */
    public final EditProfileFragment fragment;

    public EditProfileObserver(EditProfileFragment editProfileFragment, int type) {
        this.type = type;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
            EditProfileFragment editProfileFragment = this.fragment;
            // The value is cast without a check, so a value that is not a Result throws
            // ClassCastException here.
            Result result = (Result) obj;
            // left out { an unused local of the decompiler: EditProfileFragment has no REQUEST_CODE
            int requestCode = EditProfileFragment.REQUEST_CODE;
            // } left out
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
            if (result instanceof Success) {
                ProfileViewModel viewModel = editProfileFragment.getViewModel();
                // With an empty context and default start the coroutine is scheduled at once and
                // runs apart from this call, so the reset below does not wait for the update to
                // finish.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new UpdateProfileCoroutine(viewModel).invoke(continuation));
                // Putting Empty back clears the handled result; an Empty delivery falls into the
                // final else and returns, so it is not acted on again.
                editProfileFragment.getViewModel().booleanLiveData.setValue(Empty.INSTANCE);
                return;
            } else if (result instanceof Failure) {
                AppUtils.showCautionSnackbar(editProfileFragment.getFragmentContainerView(), ((Failure) result).errorMessage);
            } else {
                // A Result that is neither Success nor Failure, such as Empty, changes nothing and
                // shows nothing.
                return;
            }
            // Only a Failure reaches this line, after its snackbar.
            editProfileFragment.getViewModel().booleanLiveData.setValue(Empty.INSTANCE);
            return;
            default:
            EditProfileFragment editProfileFragment2 = this.fragment;
            Result result2 = (Result) obj;
            // left out { an unused local of the decompiler: EditProfileFragment has no REQUEST_CODE
            int requestCode2 = EditProfileFragment.REQUEST_CODE;
            // } left out
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editProfileFragment2, "this$0");
            if (result2 instanceof Success) {
                // An empty list goes to the warning branch, so the dropdown's existing entries and
                // the stored district ID stay as they were.
                if (!((Collection) ((Success) result2).value).isEmpty()) {
                    ArrayList<DistrictResponse> list = (ArrayList) ((Success) result2).value;
                    // Both lists are cleared first so a repeated result replaces rather than
                    // appends, and they are filled in one loop so index i of occupations holds the
                    // ID whose name is at index i of idTypes.
                    editProfileFragment2.getViewModel().occupations.clear();
                    editProfileFragment2.getViewModel().idTypes.clear();
                    for (DistrictResponse districtResponse : list) {
                        editProfileFragment2.getViewModel().occupations.add(String.valueOf(districtResponse.getDISTRICT_ID()));
                        editProfileFragment2.getViewModel().idTypes.add(String.valueOf(districtResponse.getDISTRICT_NAME()));
                    }
                    FragmentActivity activity = editProfileFragment2.getActivity();
                    // With no attached activity the adapter is null, so the dropdown is given no
                    // adapter.
                    ArrayAdapter<String> createSpinnerAdapter = activity != null ? AppUtils.createSpinnerAdapter(activity, editProfileFragment2.getViewModel().idTypes) : null;
                    EditProfileBinding editProfileBinding = editProfileFragment2.binding;
                    // A binding that was never set fails with UninitializedPropertyAccessException
                    // instead of a plain null dereference.
                    if (editProfileBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editProfileBinding.spinnerDistrict.setAdapter(createSpinnerAdapter);
                    GetUserProfileResponse getUserProfileResponse = editProfileFragment2.profile;
                    // Set inside the condition below and assigned again from the profile at the
                    // end of this branch.
                    String district_id;
                    // A district ID of 0 means no district is chosen, so the dropdown keeps its empty text
                    if (!((getUserProfileResponse == null || (district_id = getUserProfileResponse.getDISTRICT_ID()) == null || Integer.parseInt(district_id) != 0) ? false : true)) {
                        EditProfileBinding editProfileBinding2 = editProfileFragment2.binding;
                        if (editProfileBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AutoCompleteTextView autoCompleteTextView = editProfileBinding2.spinnerDistrict;
                        ArrayList<String> arrayList = editProfileFragment2.getViewModel().idTypes;
                        ArrayList<String> arrayList2 = editProfileFragment2.getViewModel().occupations;
                        GetUserProfileResponse getUserProfileResponse2 = editProfileFragment2.profile;
                        // Finds the profile's ID among the IDs; for example, IDs "3" and "7" with
                        // profile ID "7" give index 1, so the name at index 1 of idTypes is shown.
                        // An ID not in the list gives -1 and leaves the text unchanged.
                        int districtIndex = kotlin.collections.CollectionsKt.indexOf(arrayList2, getUserProfileResponse2 != null ? getUserProfileResponse2.getDISTRICT_ID() : null);
                        if (districtIndex >= 0) {
                            // Passing false sets the text without filtering, so the suggestion
                            // list is not opened.
                            autoCompleteTextView.setText(arrayList.get(districtIndex), false);
                        }
                    }
                    ProfileViewModel viewModel2 = editProfileFragment2.getViewModel();
                    GetUserProfileResponse getUserProfileResponse3 = editProfileFragment2.profile;
                    district_id = getUserProfileResponse3 != null ? getUserProfileResponse3.getDISTRICT_ID() : null;
                    // Throws NullPointerException when the profile or its district ID is null; an
                    // ID of "0" is still stored.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(district_id);
                    viewModel2.districtId = district_id;
                } else {
                    View fragmentContainerView = editProfileFragment2.getFragmentContainerView();
                    // No districts were returned, so a warning is shown instead of changing the
                    // dropdown.
                    String string = editProfileFragment2.getString(R.string.dictricts_not_available);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dictricts_not_available)");
                    AppUtils.showWarningSnackbar(fragmentContainerView, string);
                }
            } else if (result2 instanceof Failure) {
                // Failures here use the warning snackbar, unlike the caution snackbar of the
                // update branch.
                AppUtils.showWarningSnackbar(editProfileFragment2.getFragmentContainerView(), ((Failure) result2).errorMessage);
            } else {
                return;
            }
            // Reached after every Success and Failure of the district branch, so the handled
            // result is cleared in all these cases.
            editProfileFragment2.getViewModel().districtsLiveData.setValue(Empty.INSTANCE);
            return;
        }
    }
}
