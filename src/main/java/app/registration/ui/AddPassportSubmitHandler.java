/*
 * Checks the passport screen's inputs in a fixed order and posts the first failure, or a success,
 * to validationResult. Here the view model's referralCode holds the chosen title, and address
 * holds the expiry written by DateSetCallback kind 1. Only on success are the expiry, name, number
 * and title written into signupRequest.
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
import org.fenvaren.forex.ui.auth.signup.AddPassportDetailsFragment;

public final class AddPassportSubmitHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final AddPassportDetailsFragment fragment;

    public AddPassportSubmitHandler(AddPassportDetailsFragment addPassportDetailsFragment) {
        super(1);
        this.fragment = addPassportDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(android.view.View obj) {
        String passportName = AppUtils.getTrimmedText(this.fragment.binding.etName);
        String passportNumber = AppUtils.getTrimmedText(this.fragment.binding.etPassportNumber);
        AuthViewModel model = this.fragment.getViewModel();
        MutableLiveData<Result<Boolean>> liveData;
        Result result;
        // The checks run top to bottom and stop at the first failure, so with both name and number
        // blank only please_enter_your_name_passport is reported.
        if (model.validator.isBlank(model.referralCode)) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_choose_your_title));
        } else if (model.validator.isBlank(passportName)) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_enter_your_name_passport));
        } else if (model.validator.isBlank(passportNumber)) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_enter_your_passport_number));
        } else if (!model.validator.isValidPassportNumber(passportNumber)) {
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_enter_valid_passport_number));
        } else if (!model.validator.isBlank(model.address) && !Intrinsics.areEqual(model.address, "01-01-1970")) {
            model.signupRequest.setPASS_EXP_DATE(model.address);
            model.signupRequest.setPASS_NAME(passportName);
            model.signupRequest.setPASS_NO(passportNumber);
            model.signupRequest.setTITLE(model.referralCode);
            liveData = model.validationResult;
            result = new Result.Success<>(Boolean.TRUE);
        } else {
            // "01-01-1970" marks an expiry date that was not chosen
            liveData = model.validationResult;
            result = new Result.Failure(3, model.resourcesProvider.getString(R.string.please_choose_passport_expiry));
        }
        // Exactly one result is posted per click, on the main thread, through LiveData.setValue.
        liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
