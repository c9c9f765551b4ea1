/*
 * Routes dropdown item taps for eight fragments into their view models, lists or transfer request,
 * using the kind number given at construction to select the branch. Each branch casts the held
 * fragment to its expected class and uses the tapped position as an index into a list it owns.
 * Most branches store one value. The address state branch resets district data and reloads
 * districts. The branch locator rebuilds its filtered list and notifies the adapter, and the order
 * type branch refilters orders into a new adapter. The transfer relationship branch also resets
 * the fund source and charge handling ids.
 */
package app.address.coroutines;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.fenvaren.forex.data.api.response.BranchDetailsResponse;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;
import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;
import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;
import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment;
// left out { stands twice: EditProfileFragment does this itself (spinnerTitle listener)
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
// } left out
// left out { stands twice: EditProfileFragment does this itself (spinnerTitle listener)
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
// } left out
import org.fenvaren.forex.ui.orders.MyOrdersListFragment;
// left out { stands twice: SwiftTransferFragment does this itself (spinnerRelationship listener)
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
// } left out
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import app.orders.OrdersAdapter2;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.FragmentMyOrdersBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind numbers mean different targets from those in DropdownItemClickDispatcher: kind 0 here is
 * the state dropdown of SaveAddressFragment, while kind 0 there is its district dropdown. The
 * class and the kind together therefore identify the target.
 */
public final class DropdownSelectionDispatcher implements AdapterView.OnItemClickListener {
    // Selects which fragment's dropdown this listener serves.
    public final int kind;
    /**
     * Read only at tap time, so the fragment's view model, binding and adapter must exist by the
     * first tap.
     */
    public final Fragment fragment;

    public DropdownSelectionDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only position is used, and it must fall within the list each branch reads. Kind 2 also
     * treats position 0 as a special entry.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Values 0 to 6 pick a named case; every other value, negatives included, goes to the
        // EditTravellerFragment branch.
        switch (this.kind) {
            case 0:
                int saveAddressInitial = SaveAddressFragment.INITIAL_VALUE;
                SaveAddressFragment saveAddressFragment = (SaveAddressFragment) this.fragment;
                Intrinsics.checkNotNullParameter(saveAddressFragment, "this$0");
                AddressViewModel viewModel = saveAddressFragment.getViewModel();
                Object selectedStateId = saveAddressFragment.getViewModel().stateIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedStateId, "viewModel.stateIdList[p2]");
                // stateId is stored first because loadDistricts below reads it back from the view
                // model.
                viewModel.stateId = (String) selectedStateId;
                // Clears city errors and stored district ids, then the district text and
                // districtId, so no district from the old state remains before the new list loads.
                saveAddressFragment.getViewModel().cityErrors.clear();
                saveAddressFragment.getViewModel().districtIdList.clear();
                AddressFormBinding addressFormBinding = saveAddressFragment.binding;
                if (addressFormBinding != null) {
                    addressFormBinding.districtInput.getText().clear();
                    saveAddressFragment.getViewModel().districtId = "0";
                    saveAddressFragment.getViewModel().loadDistricts(saveAddressFragment.getViewModel().stateId);
                    return;
                }
                // Reached with a null binding after both lists were already cleared, but before
                // districtId is reset or districts reload.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                int beneficiaryNoFlags = SaveBeneficiaryFragment.NO_FLAGS;
                SaveBeneficiaryFragment saveBeneficiaryFragment = (SaveBeneficiaryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(saveBeneficiaryFragment, "this$0");
                BeneficiaryViewModel beneficiaryViewModel = saveBeneficiaryFragment.getViewModel();
                Object selectedCountryId = saveBeneficiaryFragment.getViewModel().countryIds.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedCountryId, "viewModel.countryIdList[p2]");
                beneficiaryViewModel.countryCode = (String) selectedCountryId;
                return;
            case 2:
                int branchDefault = BranchLocatorFragment.DEFAULT_POSITION;
                BranchLocatorFragment branchLocatorFragment = (BranchLocatorFragment) this.fragment;
                Intrinsics.checkNotNullParameter(branchLocatorFragment, "this$0");
                // Clears and refills the same filteredBranches object rather than assigning a new
                // list, then relies on notifyDataSetChanged to redraw.
                branchLocatorFragment.filteredBranches.clear();
                ArrayList filteredBranches = branchLocatorFragment.filteredBranches;
                ArrayList<BranchDetailsResponse> branches = branchLocatorFragment.branches;
                // Position 0 acts as an all-states entry and copies every branch. For example,
                // position 3 keeps only branches whose state equals stateNames[3].
                if (position == 0) {
                    filteredBranches.addAll(branches);
                } else {
                    ArrayList matchingBranches = new ArrayList();
                    for (Object branch : branches) {
                        String state = ((BranchDetailsResponse) branch).getState();
                        // A branch with a null state throws here, leaving filteredBranches already
                        // cleared and only partly considered.
                        Intrinsics.checkNotNull(state);
                        if (Intrinsics.areEqual(state, branchLocatorFragment.getHomeViewModel().stateNames.get(position))) {
                            matchingBranches.add(branch);
                        }
                    }
                    filteredBranches.addAll(matchingBranches);
                }
                // A null adapter throws after the list has been rebuilt, so the data changes but
                // the view is never told.
                RecyclerView.Adapter<?> adapter = branchLocatorFragment.branchAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            // left out { stands twice: EditProfileFragment does this itself (spinnerTitle listener)
            case 3:
                int profileDefault = EditProfileFragment.defaultValue;
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                ProfileViewModel profileViewModel = editProfileFragment.getViewModel();
                Object selectedTitle = editProfileFragment.getViewModel().titleList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedTitle, "viewModel.titleList[p2]");
                profileViewModel.email = (String) selectedTitle;
                return;
            // } left out
            case 4:
                int ordersInitial = MyOrdersListFragment.INITIAL_INDEX;
                MyOrdersListFragment myOrdersListFragment = (MyOrdersListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(myOrdersListFragment, "this$0");
                Object selectedTypeId = myOrdersListFragment.getViewModel().typeCodes.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedTypeId, "viewModel.typeListIds[p2]");
                // Same refilter as the status branch in DropdownItemClickDispatcher, but triggered
                // by the order type. filterOrders again gets both current selection getters.
                myOrdersListFragment.selectedType = (String) selectedTypeId;
                ArrayList<GetMyOrdersResponse> orders = new ArrayList<>();
                orders.clear();
                orders.addAll(myOrdersListFragment.filterOrders(myOrdersListFragment.getViewModel().orders, myOrdersListFragment.getSelectedStatus(), myOrdersListFragment.getSelectedType()));
                // An empty result keeps the old adapter and calls showEmptyState(false); otherwise
                // a new vertical layout manager and adapter are installed.
                if (orders.isEmpty()) {
                    myOrdersListFragment.showEmptyState(false);
                    return;
                }
                myOrdersListFragment.showEmptyState(true);
                FragmentMyOrdersBinding fragmentRegisterMobileBinding = myOrdersListFragment.binding;
                if (fragmentRegisterMobileBinding != null) {
                    ((RecyclerView) fragmentRegisterMobileBinding.recyclerView).setLayoutManager(new LinearLayoutManager(myOrdersListFragment.requireContext(), 1, false));
                    OrdersAdapter2 ordersAdapter = new OrdersAdapter2(myOrdersListFragment, orders, myOrdersListFragment.getFormatter());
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
            // left out { stands twice: SwiftTransferFragment does this itself (spinnerRelationship listener)
            case 5:
                int swiftDefault = SwiftTransferFragment.DEFAULT_INDEX;
                SwiftTransferFragment swiftTransferFragment = (SwiftTransferFragment) this.fragment;
                Intrinsics.checkNotNullParameter(swiftTransferFragment, "this$0");
                Object selectedRelation = swiftTransferFragment.getViewModel().relateIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedRelation, "viewModel.relateIdList[p2]");
                String relationshipId = (String) selectedRelation;
                // Storing a relationship resets both FUND_SOURCE_ID and
                // CHARGE_DEDUCTION_HANDLING_ID to "0" in the same request object.
                swiftTransferFragment.getViewModel().request.setRELATIONSHIP_ID(relationshipId);
                swiftTransferFragment.getViewModel().request.setFUND_SOURCE_ID("0");
                swiftTransferFragment.getViewModel().request.setCHARGE_DEDUCTION_HANDLING_ID("0");
                return;
            // } left out
            case 6:
                int addTravellerDefault = AddTravellerFragment.defaultValue;
                AddTravellerFragment addTravellerFragment = (AddTravellerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(addTravellerFragment, "this$0");
                TravellersViewModel addTravellerViewModel = addTravellerFragment.getViewModel();
                Object selectedGenderId = addTravellerFragment.getViewModel().genderIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedGenderId, "viewModel.genderIdList[p2]");
                addTravellerViewModel.genderId = (String) selectedGenderId;
                return;
            // Covers kind 7 and every value outside 0 to 6, so the fragment must then be an
            // EditTravellerFragment.
            default:
                int editTravellerDefault = EditTravellerFragment.DEFAULT_VALUE;
                EditTravellerFragment editTravellerFragment = (EditTravellerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editTravellerFragment, "this$0");
                TravellersViewModel editTravellerViewModel = editTravellerFragment.getViewModel();
                // The district id list is indexed directly by position, so it must match the
                // dropdown's entries in order and length.
                Object selectedDistrictId = editTravellerFragment.getViewModel().districtIdList.get(position);
                Intrinsics.checkNotNullExpressionValue(selectedDistrictId, "viewModel.districtIdList[p2]");
                editTravellerViewModel.districtId = (String) selectedDistrictId;
                return;
        }
    }
}
