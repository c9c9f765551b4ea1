/*
 * Validates the KYC screen on submit: the licence number and its expiry must be both given or both
 * absent. On success the Aadhaar, voter ID and licence values are copied into the view model's
 * signupRequest. Either way, the outcome is posted to validationResult.
 */
package app.registration.ui;

import androidx.lifecycle.MutableLiveData;

import app.coroutines.AppUtils;
import app.network.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.AddKYCDetailsFragment;

public final class AddKycSubmitHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final AddKYCDetailsFragment fragment;

    public AddKycSubmitHandler(AddKYCDetailsFragment addKYCDetailsFragment) {
        super(1);
        this.fragment = addKYCDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        String aadhaarNumber = AppUtils.getTrimmedText(this.fragment.getBinding().etAadhaarNumber);
        String voterIdNumber = AppUtils.getTrimmedText(this.fragment.getBinding().etVoterIdNumber);
        String dlNumber = AppUtils.getTrimmedText(this.fragment.getBinding().etDrivingLicenseNumber);
        AuthViewModel model = this.fragment.getViewModel();
        MutableLiveData<Result<Boolean>> liveData;
        Result result;
        // "01-01-1970" marks an expiry date that was not chosen; a licence number and its expiry go together
        if (dlNumber.length() > 0 && Intrinsics.areEqual(model.dateOfBirth, "01-01-1970")) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_choose_dl_expiry));
        } else if (!Intrinsics.areEqual(model.dateOfBirth, "01-01-1970") && dlNumber.length() == 0) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_enter_valid_no));
        } else {
            // Both present or both absent arrive here; with both absent, the marker "01-01-1970"
            // itself is copied as DRIVING_LICENSE_EXP_DATE. The Aadhaar and voter ID text is
            // copied without any check.
            model.signupRequest.setAADHAR_NO(aadhaarNumber);
            model.signupRequest.setVOTER_ID_NO(voterIdNumber);
            model.signupRequest.setDRIVING_LICENSE_NO(dlNumber);
            model.signupRequest.setDRIVING_LICENSE_EXP_DATE(model.dateOfBirth);
            liveData = model.validationResult;
            result = new Result.Success<>(Boolean.TRUE);
        }
        // LiveData.setValue delivers at once and must be called on the main thread, where the
        // click arrives.
        liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
