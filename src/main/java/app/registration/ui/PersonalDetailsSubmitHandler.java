/*
 * Submit handler for the personal details form. It reads the trimmed text of ten fields, then
 * validates them in a fixed order. The first rule that fails posts Result.Failure with code 3 and
 * a message to validationResult, and stops there. If every rule passes, it fills the view model's
 * signupRequest and then posts Result.Success(true).
 */
package app.registration.ui;

import java.util.Objects;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

import kotlin.Unit;
import app.coroutines.AppUtils;
import kotlin.jvm.functions.Function1;
import app.network.Result;
import kotlin.jvm.internal.Lambda;

public final class PersonalDetailsSubmitHandler extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final AddPersonalDetailsFragment fragment;

    public PersonalDetailsSubmitHandler(AddPersonalDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View p1) {
        // Values are read on each invoke, so each submit validates what is currently on screen.
        String firstName = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etFirstName);
        String lastName = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etLastName);
        String mobileNumber = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etMobileNumber);
        String email = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etEmailId);
        String panNumber = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etPanNumber);
        String address1 = AppUtils.getTrimmedText(this.fragment.binding.etAddressOne);
        String address2 = AppUtils.getTrimmedText(this.fragment.binding.etAddressTwo);
        String landMark = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etLandmark);
        String city = AppUtils.getTrimmedText(this.fragment.binding.etCity);
        String pinCode = AppUtils.getTrimmedText((CustomTextInputEditText) this.fragment.binding.etPinCode);
        AuthViewModel viewModel = this.fragment.getViewModel();
        // The order of these checks sets which single message the user sees when several fields
        // are wrong.
        if (viewModel.validator.isBlank(firstName)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_first_name)));
        } else if (viewModel.validator.isBlank(lastName)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_last_name)));
        } else if (Objects.equals(viewModel.titleId, "0")) {
            // A titleId of "0" counts as no gender chosen. Objects.equals also lets a null titleId
            // pass this check.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_gender)));
        } else if (!viewModel.validator.isValidMobileNumber(mobileNumber)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_mobile_number)));
        } else if (viewModel.validator.isBlank(email)) {
            // A blank email gets the enter message; only a non-blank email reaches the format
            // check.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_email_id)));
        } else if (!viewModel.validator.isValidEmail(email)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_email_id)));
        } else if (viewModel.fullName.length() == 0) {
            // An empty viewModel.fullName gives the choose-DOB message. The same value is later
            // stored as DOB.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_dob)));
        } else if (viewModel.validator.isBlank(panNumber)) {
            // As with email, blank and malformed PAN values get separate messages.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_pan)));
        } else if (!viewModel.validator.isValidPanCard(panNumber)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_pan)));
        } else if (address1.length() == 0) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_address_1)));
        } else if (address2.length() == 0) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_address_2)));
        } else if (landMark.length() == 0) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_landmark)));
        } else if (city.length() == 0) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_city)));
        } else if (Objects.equals(viewModel.stateId, "0")) {
            // A stateId or districtId of "0" counts as not chosen. Any other value must parse as
            // an int further down.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_your_state)));
        } else if (Objects.equals(viewModel.districtId, "0")) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_your_district)));
        } else if (pinCode.length() == 0) {
            // As with PAN, blank and malformed pin codes get separate messages.
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_pincode)));
        } else if (!viewModel.validator.isValidPinCode(pinCode)) {
            viewModel.validationResult.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_pin_code)));
        } else {
            // Every field is set before validationResult is posted, so an observer reacting to the
            // success sees a complete request.
            viewModel.signupRequest.setFIRST_NAME(firstName);
            viewModel.signupRequest.setLAST_NAME(lastName);
            viewModel.signupRequest.setGENDER(viewModel.titleId);
            viewModel.signupRequest.setMOBILE(mobileNumber);
            viewModel.signupRequest.setEMAIL(email);
            viewModel.signupRequest.setDOB(viewModel.fullName);
            viewModel.signupRequest.setADDRESS1(address1);
            viewModel.signupRequest.setADDRESS2(address2);
            viewModel.signupRequest.setCITY(city);
            viewModel.signupRequest.setLANDMARK(landMark);
            // Integer.parseInt throws NumberFormatException if the id is not numeric, so only
            // numeric ids get past this point.
            viewModel.signupRequest.setSTATE(Integer.parseInt(viewModel.stateId));
            viewModel.signupRequest.setDISTRICT(Integer.parseInt(viewModel.districtId));
            viewModel.signupRequest.setPINCODE(pinCode);
            viewModel.signupRequest.setPAN(panNumber);
            // USERNAME comes from getLowercaseFirstName on the view model, not directly from the
            // firstName read here.
            viewModel.signupRequest.setUSERNAME(viewModel.getLowercaseFirstName());
            // The two names are joined by one space. For example, "First" and "Last" give "First
            // Last".
            viewModel.signupRequest.setDISPLAY_NAME(firstName + " " + lastName);
            viewModel.validationResult.setValue(new Result.Success<>(Boolean.TRUE));
        }
        return Unit.INSTANCE;
    }
}
