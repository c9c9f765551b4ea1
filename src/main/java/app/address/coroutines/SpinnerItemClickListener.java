package app.address.coroutines;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AddressFormBinding;
// left out { stands twice: EditProfileFragment does this itself (spinnerState listener)
import app.ui.binding.EditProfileBinding;
// } left out

// left out { stands twice: EditProfileFragment does this itself (spinnerState listener)
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
// } left out
import org.fenvaren.forex.ui.address.EditAddressFragment;
// left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
// } left out
// left out { nothing registers case 2: SummaryDetailsFragment sets its own listener on spinnerCountry
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;
// } left out
// left out { stands twice: EditProfileFragment does this itself (spinnerState listener)
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
// } left out
// left out { stands twice: SwiftTransferFragment does this itself (spinnerHandlingCharge listener)
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
// } left out
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

/**
 * One listener serves several screens. The type picks which fragment host is cast to, and p2 is
 * the selected index. Type and host must match or the cast throws. Any type above 5 is taken as
 * the traveller screen.
 */
public final class SpinnerItemClickListener implements  AdapterView.OnItemClickListener {
    public final int type;
    public final Fragment host;



    @Override
    public final void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        switch (this.type) {
            case 0:
                EditAddressFragment addressFragment = (EditAddressFragment) this.host;
                Intrinsics.checkNotNullParameter(addressFragment, "this$0");
                // p2 indexes the state id list, so that list must be in the same order as the
                // dropdown items.
                addressFragment.getViewModel().stateId = addressFragment.getViewModel().stateIdList.get(p2);
                addressFragment.getViewModel().cityErrors.clear();
                addressFragment.getViewModel().pinCodeErrors.clear();
                // A new state drops the old district: its id resets to "0", the saved district is
                // emptied and the field is cleared before districts reload.
                addressFragment.getViewModel().districtId = "0";
                addressFragment.getViewModel().saveRequest.setDISTRICT("");
                AddressFormBinding addressFormBinding = addressFragment.binding;
                if (addressFormBinding != null) {
                    addressFormBinding.districtInput.getText().clear();
                    addressFragment.getViewModel().loadDistricts(addressFragment.getViewModel().stateId);
                    return;
                }
                // A null binding means the view was never created, so this throws instead of
                // reloading.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            // left out { stands twice: AddPersonalDetailsFragment picks its state, district, gender and birth date with its own listeners
            case 1:
                AddPersonalDetailsFragment personalDetailsFragment = (AddPersonalDetailsFragment) this.host;
                Intrinsics.checkNotNullParameter(personalDetailsFragment, "this$0");
                personalDetailsFragment.getViewModel().setDistrictId(personalDetailsFragment.getViewModel().getDistrictIdList().get(p2));
                return;
            // } left out
            // left out { nothing registers it: SummaryDetailsFragment sets its own listener on spinnerCountry; this form reads the fragment's private viewModel and a countryIdList the view model lacks
            case 2:
                SummaryDetailsFragment summaryFragment = (SummaryDetailsFragment) this.host;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                summaryFragment.getViewModel().setMinAmount(summaryFragment.getViewModel().getCountryIdList().get(p2));
                return;
            // } left out
            // left out { stands twice: EditProfileFragment does this itself (spinnerState listener)
            case 3:
                EditProfileFragment profileFragment = (EditProfileFragment) this.host;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.getViewModel().setStateId(profileFragment.getViewModel().getStateIdList().get(p2));
                profileFragment.getViewModel().getIdTypes().clear();
                profileFragment.getViewModel().getOccupations().clear();
                EditProfileBinding editProfileBinding = profileFragment.binding;
                if (editProfileBinding != null) {
                    editProfileBinding.districtValue.getText().clear();
                    GetUserProfileResponse getUserProfileResponse = profileFragment.profile;
                    if (getUserProfileResponse != null) {
                        // The profile may be null. When present, its district resets so the old
                        // one is not kept under the new state.
                        getUserProfileResponse.setDISTRICT_ID("0");
                    }
                    profileFragment.getViewModel().getDistricts(profileFragment.getViewModel().getStateId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            // } left out
            // left out { stands twice: SwiftTransferFragment does this itself (spinnerHandlingCharge listener)
            case 4:
                SwiftTransferFragment transferFragment = (SwiftTransferFragment) this.host;
                Intrinsics.checkNotNullParameter(transferFragment, "this$0");
                String s = transferFragment.getViewModel().getDeductionId().get(p2);
                Intrinsics.checkNotNullExpressionValue(s, "viewModel.deductionId[p2]");
                String deductionId = s;
                // Picking a deduction option also resets the relationship id to "0".
                transferFragment.getViewModel().getTransferDetails().setRELATIONSHIP_ID("0");
                transferFragment.getViewModel().getTransferDetails().setCHARGE_DEDUCTION_HANDLING_ID(deductionId);
                return;
            // } left out
            case 5:
                SwiftPaymentFragment paymentFragment = (SwiftPaymentFragment) this.host;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                String s2 = paymentFragment.getViewModel().getBranchIdList().get(p2);
                Intrinsics.checkNotNullExpressionValue(s2, "viewModel.branchIdList[p2]");
                // The branch id must be numeric, or parseInt throws. The pay button is refreshed
                // once a branch is set.
                paymentFragment.getSendMoneyViewModel().getTransferDetails().setSELECTED_BRANCH(Integer.parseInt(s2));
                paymentFragment.updatePayButton();
                return;
            default:
                EditTravellerFragment travellerFragment = (EditTravellerFragment) this.host;
                Intrinsics.checkNotNullParameter(travellerFragment, "this$0");
                travellerFragment.getViewModel().setRelationshipId(travellerFragment.getViewModel().getRelateIdList().get(p2));
                return;
        }
    }

    public SpinnerItemClickListener(Fragment host, int type) {
        this.type = type;
        this.host = host;
    }
}
