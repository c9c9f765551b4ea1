package app.address.coroutines;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import org.fenvaren.forex.R;
// } left out
import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.address.EditAddressFragment;
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import org.fenvaren.forex.ui.auth.AuthViewModel;
// } left out
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
// } left out
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;
// left out { stands twice: EditProfileFragment does this itself (spinnerDistrict listener)
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
// } left out
// left out { stands twice: EditProfileFragment does this itself (spinnerDistrict listener)
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
// } left out
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

import belberen.coroutines.TravelPurposeCategoryCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines.AppUtils;
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import com.afollestad.materialdialogs.MaterialDialog;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import com.afollestad.materialdialogs.LayoutMode;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import app.ui.sendmoney.ApplyPurposeSelection;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
import app.ui.sendmoney.CancelClearAction;
// } left out

/**
 * Item-click listener shared by several screens' dropdowns. screenId decides which fragment type
 * the stored fragment is cast to, so the two constructor arguments must match or the cast throws
 * ClassCastException.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int screenId;
    public final Fragment fragment;

    public DropdownItemClickListener(Fragment fragment, int i) {
        this.screenId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // screenId selects the screen whose dropdown this listener serves
        switch (screenId) {
            case 0: {
                EditAddressFragment editAddressFragment = (EditAddressFragment) fragment;
                AddressViewModel viewModel = editAddressFragment.getViewModel();
                // The clicked position indexes the id list, so that list must keep the same order
                // and length as the names shown in the dropdown.
                Object districtId = editAddressFragment.getViewModel().districtIdList.get(i);
                viewModel.districtId = (String) districtId;
                return;
            }
            // left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
            case 1: {
                AddPersonalDetailsFragment personalDetailsFragment = (AddPersonalDetailsFragment) fragment;
                AuthViewModel viewModel = personalDetailsFragment.getViewModel();
                Object genderId = personalDetailsFragment.getViewModel().genderIdList.get(i);
                viewModel.genderId = (String) genderId;
                return;
            }
            // } left out
            case 2: {
                BelbeRenOrderDetailsFragment orderDetailsFragment = (BelbeRenOrderDetailsFragment) fragment;
                BelbeRenViewModel viewModel = orderDetailsFragment.getViewModel();
                Object travelPurposeId = orderDetailsFragment.getViewModel().travelPurposeIdList.get(i);
                viewModel.foreignAmount = (String) travelPurposeId;
                // The purpose id just stored is passed again to TravelPurposeCategoryCoroutine,
                // which is launched in the view model's scope.
                BelbeRenViewModel categoryViewModel = orderDetailsFragment.getViewModel();
                Object categoryPurposeId = orderDetailsFragment.getViewModel().travelPurposeIdList.get(i);
                String selectedPurposeId = (String) categoryPurposeId;
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(categoryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new TravelPurposeCategoryCoroutine(categoryViewModel, selectedPurposeId).run(continuation));
                return;
            }
            // left out { stands twice: EditProfileFragment does this itself (spinnerDistrict listener)
            case 3: {
                EditProfileFragment editProfileFragment = (EditProfileFragment) fragment;
                ProfileViewModel viewModel = editProfileFragment.getViewModel();
                Object districtId = editProfileFragment.getViewModel().districtIdList.get(i);
                viewModel.districtId = (String) districtId;
                return;
            }
            // } left out
            // left out { stands twice: SwiftTransferFragment does this itself (spinnerTransferPurpose listener, selectTransferPurpose)
            case 4: {
                SwiftTransferFragment swiftFragment = (SwiftTransferFragment) fragment;
                // purposeTypeID holds numbers, and purposeIdList holds the ids compared with the
                // request. Both are read at the clicked position.
                Object purposeType = swiftFragment.getViewModel().purposeTypeID.get(i);
                int purposeTypeId = ((Number) purposeType).intValue();
                // Picking the purpose the request already has does nothing: no dialog and no
                // reset.
                if (!Intrinsics.areEqual(swiftFragment.getViewModel().swiftTransferRequest.getSWIFT_TRANSFER_PURPOSE(),
                        swiftFragment.getViewModel().purposeIdList.get(i))) {
                    // Details already entered would be lost, so ask before switching the purpose
                    if (!(Intrinsics.areEqual(swiftFragment.getViewModel().swiftTransferRequest.getCHARGE_DEDUCTION_HANDLING_ID(), "0")
                            && Intrinsics.areEqual(swiftFragment.getViewModel().swiftTransferRequest.getFUND_SOURCE_ID(), "0")
                            && Intrinsics.areEqual(swiftFragment.getViewModel().swiftTransferRequest.getRELATIONSHIP_ID(), "0"))) {
                        // Reached when charge deduction, fund source or relationship holds a value
                        // other than "0".
                        String message = swiftFragment.getString(R.string.this_will_clear_data);
                        MaterialDialog dialog = new MaterialDialog(swiftFragment.requireContext(),
                                new BottomSheet(LayoutMode.WRAP_CONTENT));
                        dialog.title(R.string.forex_cart, null);
                        dialog.message(null, message, null);
                        // Label and click action are set in separate calls. OK then runs
                        // ApplyPurposeSelection with the new purpose type and position.
                        dialog.positiveButton(R.string.ok, null, null);
                        dialog.positiveButton(null, null, new ApplyPurposeSelection(swiftFragment, purposeTypeId, i));
                        // Cancel likewise gets its label first, then CancelClearAction.
                        dialog.negativeButton(R.string.cancel, null, null);
                        dialog.negativeButton(null, null, new CancelClearAction(swiftFragment));
                        // Back presses and outside taps cannot dismiss the dialog, so it closes
                        // only through OK or Cancel.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // Nothing entered would be lost, so the selection is applied at once and
                        // onPurposeSelected runs after it.
                        swiftFragment.applyPurposeSelection(purposeTypeId, i);
                        swiftFragment.onPurposeSelected();
                    }
                }
                return;
            }
            // } left out
            // Every screenId other than 0 to 4 lands here and expects an AddTravellerFragment.
            default: {
                AddTravellerFragment addTravellerFragment = (AddTravellerFragment) fragment;
                TravellersViewModel viewModel = addTravellerFragment.getViewModel();
                Object districtId = addTravellerFragment.getViewModel().districtIdList.get(i);
                viewModel.districtId = (String) districtId;
                return;
            }
        }
    }
}
