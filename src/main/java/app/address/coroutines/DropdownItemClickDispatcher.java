/*
 * Routes item taps from the dropdowns of ten fragments into view models, a save request or an
 * order list, using the kind number given at construction to pick the target. Each branch casts
 * the held fragment to the class that kind expects and uses the tapped position as an index into a
 * list owned by that fragment or its view model. Most branches store the value found there in one
 * field. Choosing a state in the personal details form also clears dependent district data and
 * reloads districts, and choosing an order status refilters the orders into a new list adapter.
 */
package app.address.coroutines;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
// } left out

import java.util.ArrayList;

// left out { stands twice: BelbeRenOrderDetailsFragment does this itself (dropdown2 listener)
import org.fenvaren.forex.data.api.request.SaveTransactionRequest;
// } left out
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;
import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.AddPassportDetailsFragment;
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
// } left out
// left out { stands twice: EditBeneficiaryFragment does this itself (spinnerCountry listener)
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;
// } left out
// left out { stands twice: EditBeneficiaryFragment does this itself (spinnerCountry listener)
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment;
// } left out
// left out { stands twice: BelbeRenOrderDetailsFragment does this itself (dropdown2 listener)
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;
// } left out
// left out { stands twice: EditProfileFragment does this itself (spinnerGender listener)
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
// } left out
// left out { stands twice: EditProfileFragment does this itself (spinnerGender listener)
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
// } left out
import org.fenvaren.forex.ui.orders.MyOrdersListFragment;
// left out { stands twice: SwiftTransferFragment does this itself (spinnerFundSource listener)
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
// } left out
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import app.orders.OrdersAdapter2;
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import app.ui.binding.AddPersonalBinding;
// } left out
import app.ui.binding.FragmentMyOrdersBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one dropdown, and its fragment and kind pairing is fixed at construction.
 * The fragment must be of the class that the kind's branch casts to, or the first tap throws
 * ClassCastException.
 */
public final class DropdownItemClickDispatcher implements AdapterView.OnItemClickListener {
    // Selects which fragment's dropdown this listener serves.
    public final int kind;
    /**
     * Kept for the listener's whole life; every branch reaches the view model or binding through
     * it only at tap time, so those must be ready whenever a tap can arrive.
     */
    public final Fragment fragment;

    public DropdownItemClickDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only position is used; adapterView, view and id are ignored. Position must lie within the
     * list each branch reads, or List.get throws IndexOutOfBoundsException.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Values 0 to 8 pick a named case; 9 and every other value, negatives included, fall to
        // the default branch for EditTravellerFragment.
        switch (this.kind) {
            case 0:
                int saveAddressInitial = SaveAddressFragment.INITIAL_VALUE;
                SaveAddressFragment saveAddressFragment = (SaveAddressFragment) this.fragment;
                // The cast lets a null fragment through, so this check is what fails fast on null;
                // each branch repeats it for its own cast.
                Intrinsics.checkNotNullParameter(saveAddressFragment, "this$0");
                AddressViewModel viewModel = saveAddressFragment.getViewModel();
                // The id list runs parallel to the dropdown's entries, so a tap at position 2
                // takes the id at index 2. A null element fails the next check and a non-String
                // element fails the cast.
                Object selectedDistrictId = saveAddressFragment.getViewModel().districtIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedDistrictId, "viewModel.districtIdList[p2]");
                viewModel.districtId = (String) selectedDistrictId;
                return;
            case 1:
                int passportDefault = AddPassportDetailsFragment.$stable;
                AddPassportDetailsFragment addPassportDetailsFragment = (AddPassportDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(addPassportDetailsFragment, "this$0");
                AuthViewModel passportViewModel = addPassportDetailsFragment.getViewModel();
                Object selectedTitle = addPassportDetailsFragment.getViewModel().titleOptions.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedTitle, "viewModel.titleList[p2]");
                passportViewModel.referralCode = (String) selectedTitle;
                return;
            // left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
            case 2:
                int personalNoValue = AddPersonalDetailsFragment.NO_VALUE;
                AddPersonalDetailsFragment addPersonalDetailsFragment = (AddPersonalDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(addPersonalDetailsFragment, "this$0");
                AuthViewModel personalViewModel = addPersonalDetailsFragment.getViewModel();
                Object selectedStateId = addPersonalDetailsFragment.getViewModel().stateIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedStateId, "viewModel.stateIdList[p2]");
                // stateId is written before loadDistricts reads it back below, so the districts
                // requested belong to the newly chosen state.
                personalViewModel.stateId = (String) selectedStateId;
                // Clears district names, id proof types and both stored district values so nothing
                // tied to the previous state remains. The signup request holds the district as the
                // number 0, while the view model holds the string "0".
                addPersonalDetailsFragment.getViewModel().districtNames.clear();
                addPersonalDetailsFragment.getViewModel().idProofTypes.clear();
                addPersonalDetailsFragment.getViewModel().signupRequest.setDISTRICT(0);
                addPersonalDetailsFragment.getViewModel().districtId = "0";
                // With a null binding the view model has already been reset above, but the
                // district text stays and loadDistricts never runs, because the else branch
                // throws.
                AddPersonalBinding binding = addPersonalDetailsFragment.binding;
                if (binding != null) {
                    ((MaterialAutoCompleteTextView) binding.actvDistrict).getText().clear();
                    addPersonalDetailsFragment.getViewModel().loadDistricts(addPersonalDetailsFragment.getViewModel().stateId);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same pair recurs throughout these files.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // } left out
            // left out { stands twice: EditBeneficiaryFragment does this itself (spinnerCountry listener)
            case 3:
                int beneficiaryDefault = EditBeneficiaryFragment.DEFAULT_VALUE;
                EditBeneficiaryFragment editBeneficiaryFragment = (EditBeneficiaryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editBeneficiaryFragment, "this$0");
                BeneficiaryViewModel beneficiaryViewModel = editBeneficiaryFragment.getViewModel();
                Object selectedCountryId = editBeneficiaryFragment.getViewModel().countryIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedCountryId, "viewModel.countryIdList[p2]");
                beneficiaryViewModel.countryCode = (String) selectedCountryId;
                return;
            // } left out
            // left out { stands twice: BelbeRenOrderDetailsFragment does this itself (dropdown2 listener)
            case 4:
                int orderDetailsInitial = BelbeRenOrderDetailsFragment.INITIAL_POSITION;
                BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment = (BelbeRenOrderDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(belbeRenOrderDetailsFragment, "this$0");
                // This branch writes into the fragment's save request rather than into a view
                // model field.
                SaveTransactionRequest saveRequest = belbeRenOrderDetailsFragment.getSaveRequest();
                Object selectedBranchId = belbeRenOrderDetailsFragment.getViewModel().branchIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedBranchId, "viewModel.branchIdList[p2]");
                // Branch ids are held as strings and parsed here, so an entry "12" becomes 12,
                // while a non-numeric entry throws NumberFormatException and leaves the request
                // unchanged.
                saveRequest.setDELIVERY_UNIT_ID(Integer.parseInt((String) selectedBranchId));
                return;
            // } left out
            // left out { stands twice: EditProfileFragment does this itself (spinnerGender listener)
            case 5:
                int profileDefault = EditProfileFragment.defaultValue;
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                ProfileViewModel profileViewModel = editProfileFragment.getViewModel();
                Object selectedGenderId = editProfileFragment.getViewModel().genderIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedGenderId, "viewModel.genderIdList[p2]");
                profileViewModel.genderId = (String) selectedGenderId;
                return;
            // } left out
            case 6:
                int ordersInitial = MyOrdersListFragment.INITIAL_INDEX;
                MyOrdersListFragment myOrdersListFragment = (MyOrdersListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(myOrdersListFragment, "this$0");
                // The status list is indexed by position like the id lists, and the chosen code is
                // kept on the fragment rather than in its view model.
                Object selectedStatusId = myOrdersListFragment.getViewModel().statusCodes.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedStatusId, "viewModel.statusListIds[p2]");
                myOrdersListFragment.selectedStatus = (String) selectedStatusId;
                ArrayList<GetMyOrdersResponse> orders = new ArrayList<>();
                orders.clear();
                // filterOrders receives the full order list along with the values of
                // getSelectedStatus and getSelectedType, and its result is copied into the new
                // list that becomes the adapter's data.
                orders.addAll(myOrdersListFragment.filterOrders(myOrdersListFragment.getViewModel().orders, myOrdersListFragment.getSelectedStatus(), myOrdersListFragment.getSelectedType()));
                // An empty result calls showEmptyState(false) and returns, leaving the
                // RecyclerView's current adapter in place. A non-empty one calls
                // showEmptyState(true) and installs a fresh adapter below.
                if (orders.isEmpty()) {
                    myOrdersListFragment.showEmptyState(false);
                    return;
                }
                myOrdersListFragment.showEmptyState(true);
                FragmentMyOrdersBinding fragmentRegisterMobileBinding = myOrdersListFragment.binding;
                // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the order
                // unreversed. A new layout manager is set on every non-empty tap.
                if (fragmentRegisterMobileBinding != null) {
                    ((RecyclerView) fragmentRegisterMobileBinding.recyclerView).setLayoutManager(new LinearLayoutManager(myOrdersListFragment.requireContext(), 1, false));
                    // A new adapter over the filtered copy replaces the previous one rather than
                    // updating it in place.
                    OrdersAdapter2 ordersAdapter = new OrdersAdapter2(myOrdersListFragment, orders, myOrdersListFragment.getFormatter());
                    // The binding is read again here; a null on this second read throws after the
                    // layout manager has already been set.
                    FragmentMyOrdersBinding recyclerBinding = myOrdersListFragment.binding;
                    if (recyclerBinding != null) {
                        ((RecyclerView) recyclerBinding.recyclerView).setAdapter(ordersAdapter);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // left out { stands twice: SwiftTransferFragment does this itself (spinnerFundSource listener)
            case 7:
                int swiftDefault = SwiftTransferFragment.DEFAULT_INDEX;
                SwiftTransferFragment swiftTransferFragment = (SwiftTransferFragment) this.fragment;
                Intrinsics.checkNotNullParameter(swiftTransferFragment, "this$0");
                Object selectedFundSource = swiftTransferFragment.getViewModel().fundSourceId.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedFundSource, "viewModel.fundSourceId[p2]");
                String fundSourceId = (String) selectedFundSource;
                // Choosing a fund source resets RELATIONSHIP_ID to "0" before storing the new fund
                // source id. The relationship branch of DropdownSelectionDispatcher does the
                // reverse and resets FUND_SOURCE_ID.
                swiftTransferFragment.getViewModel().request.setRELATIONSHIP_ID("0");
                swiftTransferFragment.getViewModel().request.setFUND_SOURCE_ID(fundSourceId);
                return;
            // } left out
            case 8:
                int addTravellerDefault = AddTravellerFragment.defaultValue;
                AddTravellerFragment addTravellerFragment = (AddTravellerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(addTravellerFragment, "this$0");
                TravellersViewModel addTravellerViewModel = addTravellerFragment.getViewModel();
                Object selectedRelationId = addTravellerFragment.getViewModel().relateIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedRelationId, "viewModel.relateIdList[p2]");
                addTravellerViewModel.relationshipId = (String) selectedRelationId;
                // Storing a relationship also sets minorId back to "0", so a minor id kept from an
                // earlier choice does not carry over.
                addTravellerFragment.getViewModel().minorId = "0";
                return;
            // Covers every kind outside 0 to 8, so the held fragment must then be an
            // EditTravellerFragment.
            default:
                int editTravellerDefault = EditTravellerFragment.DEFAULT_VALUE;
                EditTravellerFragment editTravellerFragment = (EditTravellerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editTravellerFragment, "this$0");
                TravellersViewModel editTravellerViewModel = editTravellerFragment.getViewModel();
                Object selectedTravellerGenderId = editTravellerFragment.getViewModel().genderIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedTravellerGenderId, "viewModel.genderIdList[p2]");
                editTravellerViewModel.genderId = (String) selectedTravellerGenderId;
                return;
        }
    }
}
