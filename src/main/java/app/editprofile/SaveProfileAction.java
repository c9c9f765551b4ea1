/*
 * Handles the save action for the edit-profile form. It reads fifteen text fields from the
 * fragment's binding. It then sets the EDIT_PAN, EDIT_PASS, EDIT_AADHAR, EDIT_VOTER_ID and
 * EDIT_DRIVING_LICENSE flags on the view model's updateRequest by comparing the fields with the
 * loaded profile. An ordered chain of checks follows: the first failing check posts a
 * Result.Failure with code 3 and a message on booleanLiveData, while passing all of them copies
 * the form into updateRequest and posts Result.Success(TRUE). Passport fields are checked and
 * copied only when viewModel.isDataLoaded is true.
 */
package app.editprofile;

import android.view.View;

import java.util.Objects;

import app.coroutines.AppUtils;
import app.network.Result;
import app.ui.binding.EditProfileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class SaveProfileAction extends Lambda<Unit> implements Function1<View, Unit> {

    /**
     * Supplies the binding, the loaded profile and the view model; each is read from the fragment
     * again at the point of use rather than cached.
     */
    public final EditProfileFragment fragment;

    @Override
    public final Unit invoke(View view) {
        // Throws for a null view; beyond this check the view is not used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        EditProfileBinding binding = fragment.binding;
        // throwUninitializedPropertyAccessException throws with the property name binding, so the
        // throw null below only ends the branch for the compiler.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etFirstName = binding.etFirstName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etFirstName, "binding.etFirstName");
        // Each field's text comes through AppUtils.getTrimmedText, and these strings feed both the
        // edit flags and the validation below.
        String firstNameText = AppUtils.getTrimmedText(etFirstName);
        // The binding is read from the fragment again before each remaining field, with the same
        // null check each time.
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etLastName = binding.etLastName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etLastName, "binding.etLastName");
        String lastNameText = AppUtils.getTrimmedText(etLastName);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etMobileNumber = binding.etMobileNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
        String phoneNumber = AppUtils.getTrimmedText(etMobileNumber);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etEmailId = binding.etEmailId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etEmailId, "binding.etEmailId");
        String emailId = AppUtils.getTrimmedText(etEmailId);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etPanNumber = binding.etPanNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etPanNumber, "binding.etPanNumber");
        String panCard = AppUtils.getTrimmedText(etPanNumber);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etAddressOne = binding.etAddressOne;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etAddressOne, "binding.etAddressOne");
        String addressOne = AppUtils.getTrimmedText(etAddressOne);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etAddressTwo = binding.etAddressTwo;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etAddressTwo, "binding.etAddressTwo");
        String addressTwo = AppUtils.getTrimmedText(etAddressTwo);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etLandmark = binding.etLandmark;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etLandmark, "binding.etLandmark");
        String landMark = AppUtils.getTrimmedText(etLandmark);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etCity = binding.etCity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etCity, "binding.etCity");
        String city = AppUtils.getTrimmedText(etCity);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etPinCode = binding.etPinCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etPinCode, "binding.etPinCode");
        String pinCode = AppUtils.getTrimmedText(etPinCode);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etName = binding.etName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
        // The passport name and number are read even when isDataLoaded is false; in that case they
        // still affect EDIT_PASS but are not sent.
        String pssprtName = AppUtils.getTrimmedText(etName);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etPassportNumber = binding.etPassportNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etPassportNumber, "binding.etPassportNumber");
        String pssprtNumber = AppUtils.getTrimmedText(etPassportNumber);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etAadhaarNumber = binding.etAadhaarNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etAadhaarNumber, "binding.etAadhaarNumber");
        String aadhaarNumber = AppUtils.getTrimmedText(etAadhaarNumber);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etVoterId = binding.etVoterId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etVoterId, "binding.etVoterId");
        String votersId = AppUtils.getTrimmedText(etVoterId);
        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomTextInputEditText etDrivingLicense = binding.etDrivingLicense;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etDrivingLicense, "binding.etDrivingLicense");
        String drivingLicenceNumber = AppUtils.getTrimmedText(etDrivingLicense);
        // Flag each document as edited ("1") or unchanged ("0") against the loaded profile
        GetUserProfileResponse profile = fragment.profile;
        // A null profile is tolerated in this check, but the passport and licence checks below
        // pass the profile through kotlin.jvm.internal.Intrinsics.checkNotNull first.
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.getPAN_NUMBER() : null, panCard)) {
            // Reached when the saved and typed PAN are equal by equals; any difference, including
            // letter case or a null saved PAN, takes the "1" branch.
            fragment.getViewModel().updateRequest.setEDIT_PAN("0");
        } else {
            fragment.getViewModel().updateRequest.setEDIT_PAN("1");
        }
        // The passport expiry text is viewModel.firstName plus a midnight time, so "5/3/2030"
        // becomes "5/3/2030 12:00:00 AM". It must match the saved PASS_EXPIRY_DATE character for
        // character to count as unchanged. A null firstName yields "null 12:00:00 AM".
        String pssprtExpire = fragment.getViewModel().firstName + " 12:00:00 AM";
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        // The saved passport title is compared with viewModel.email, the same value that is later
        // sent as TITLE.
        boolean passTitleChanged = !kotlin.jvm.internal.Intrinsics.areEqual(profile.getPASS_TITLE(), fragment.getViewModel().email);
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        boolean passNameChanged = !kotlin.jvm.internal.Intrinsics.areEqual(profile.getPASS_NAME(), pssprtName);
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        boolean passNumberChanged = !kotlin.jvm.internal.Intrinsics.areEqual(profile.getPASS_NUMBER(), pssprtNumber);
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        boolean passExpiryChanged = !kotlin.jvm.internal.Intrinsics.areEqual(profile.getPASS_EXPIRY_DATE(), pssprtExpire);
        // Any one of the four passport differences marks the passport as edited. This runs before
        // validation, so the flag stays set even if validation then fails.
        if (passTitleChanged || passNameChanged || passNumberChanged || passExpiryChanged) {
            fragment.getViewModel().updateRequest.setEDIT_PASS("1");
        } else {
            fragment.getViewModel().updateRequest.setEDIT_PASS("0");
        }
        profile = fragment.profile;
        // Aadhaar and voter ID follow the PAN rule: a null profile makes the saved side null, so
        // the flag is "1" for any non-null field text.
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.getAADHAR_NO() : null, aadhaarNumber)) {
            fragment.getViewModel().updateRequest.setEDIT_AADHAR("0");
        } else {
            fragment.getViewModel().updateRequest.setEDIT_AADHAR("1");
        }
        profile = fragment.profile;
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile != null ? profile.getVOTER_ID_NO() : null, votersId)) {
            fragment.getViewModel().updateRequest.setEDIT_VOTER_ID("0");
        } else {
            fragment.getViewModel().updateRequest.setEDIT_VOTER_ID("1");
        }
        String lcns_expire = fragment.getViewModel().lastName;
        // viewModel.lastName serves as the licence expiry here, in validation and in
        // DRIVING_LICENSE_EXP_DATE. When unset it defaults to "01/01/1970", which lines up with
        // the default for an empty saved date below.
        if (lcns_expire == null || lcns_expire.length() == 0) {
            lcns_expire = "01/01/1970";
        }
        String lcns_expire_time = lcns_expire + " 12:00:00 AM";
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        boolean licenseNumberChanged = !kotlin.jvm.internal.Intrinsics.areEqual(profile.getDRIVING_LICENSE_NO(), drivingLicenceNumber);
        profile = fragment.profile;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
        String savedLicenseExpire = profile.getDRIVING_LICENSE_EXP_DATE();
        // Both sides default to "01/01/1970 12:00:00 AM", so with no expiry on either side and the
        // same licence number the comparison is equal and the flag is "0".
        if (savedLicenseExpire == null || savedLicenseExpire.length() == 0) {
            savedLicenseExpire = "01/01/1970 12:00:00 AM";
        }
        // Example: saved number "A1" with field "A1", and saved expiry "02/03/2030 12:00:00 AM"
        // with viewModel.lastName "02/03/2030", give equal strings, so the flag is "0". Changing
        // either the number or the date gives "1".
        if (licenseNumberChanged || !kotlin.jvm.internal.Intrinsics.areEqual(savedLicenseExpire, lcns_expire_time)) {
            fragment.getViewModel().updateRequest.setEDIT_DRIVING_LICENSE("1");
        } else {
            fragment.getViewModel().updateRequest.setEDIT_DRIVING_LICENSE("0");
        }
        ProfileViewModel viewModel = fragment.getViewModel();
        // requireNonNull throws NullPointerException for a null view model. The following
        // checkNotNullParameter calls throw if any field text is null, before any validation
        // message is posted.
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstNameText, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastNameText, "lastName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "mobileNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailId, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panCard, "panNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressOne, "address1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressTwo, "address2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(landMark, "landMark");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pssprtName, "passportName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pssprtNumber, "passportNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aadhaarNumber, "aadhaarNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(votersId, "voterIdNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drivingLicenceNumber, "drivingLicenseNumber");
        // Checks run in this fixed order and each branch posts exactly one value. The first
        // failure wins, so a blank first name hides every later error.
        if (viewModel.preferences.isBlank(firstNameText)) {
            // Every failure uses code 3, so the message string is what differs between failed
            // checks.
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_first_name)));
        } else if (viewModel.preferences.isBlank(lastNameText)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_last_name)));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.genderId, "0")) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_gender)));
        } else if (!viewModel.preferences.isValidMobileNumber(phoneNumber)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_mobile_number)));
        } else if (viewModel.preferences.isBlank(emailId)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_email_id)));
        } else if (!viewModel.preferences.isValidEmail(emailId)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_email_id)));
        } else if (viewModel.title.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_dob)));
        } else if (viewModel.preferences.isBlank(panCard)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_pan)));
        } else if (!viewModel.preferences.isValidPanCard(panCard)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_pan)));
        } else if (addressOne.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_address_1)));
        } else if (addressTwo.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_address_2)));
        } else if (landMark.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_landmark)));
        } else if (city.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_city)));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.stateId, "0")) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_your_state)));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.districtId, "0")) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_your_district)));
        } else if (pinCode.length() == 0) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_pincode)));
        } else if (!viewModel.preferences.isValidPinCode(pinCode)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_pin_code)));
        } else if (!viewModel.preferences.isBlank(viewModel.lastName) && viewModel.preferences.isBlank(drivingLicenceNumber)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_driving_license_number)));
        } else if (!viewModel.preferences.isBlank(drivingLicenceNumber) && (viewModel.preferences.isBlank(viewModel.lastName) || kotlin.jvm.internal.Intrinsics.areEqual(viewModel.lastName, "1/1/1970"))) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_driving_license_expiry)));
        } else if (!viewModel.isDataLoaded) {
            viewModel.updateRequest.setFIRST_NAME(firstNameText);
            viewModel.updateRequest.setLAST_NAME(lastNameText);
            viewModel.updateRequest.setGENDER(viewModel.genderId);
            viewModel.updateRequest.setMOBILE(phoneNumber);
            viewModel.updateRequest.setEMAIL(emailId);
            viewModel.updateRequest.setDOB(viewModel.title);
            viewModel.updateRequest.setADDRESS1(addressOne);
            viewModel.updateRequest.setADDRESS2(addressTwo);
            viewModel.updateRequest.setCITY(city);
            viewModel.updateRequest.setLANDMARK(landMark);
            viewModel.updateRequest.setSTATE(viewModel.stateId);
            viewModel.updateRequest.setDISTRICT(viewModel.districtId);
            viewModel.updateRequest.setPINCODE(pinCode);
            viewModel.updateRequest.setPAN(panCard);
            // USERNAME comes from the view model's getFirstNameLowerCase, and DISPLAY_NAME joins
            // the typed first and last names through joinWithSpace.
            viewModel.updateRequest.setUSERNAME(viewModel.getFirstNameLowerCase());
            viewModel.updateRequest.setDISPLAY_NAME(viewModel.joinWithSpace(firstNameText, lastNameText));
            // Empty optional identity numbers are sent as "0" rather than an empty string, so a
            // blank voter ID field sends VOTER_ID_NO "0".
            viewModel.updateRequest.setAADHAR_NO(aadhaarNumber.length() == 0 ? "0" : aadhaarNumber);
            viewModel.updateRequest.setVOTER_ID_NO(votersId.length() == 0 ? "0" : votersId);
            viewModel.updateRequest.setDRIVING_LICENSE_NO(drivingLicenceNumber.length() == 0 ? "0" : drivingLicenceNumber);
            // An empty licence expiry is sent as "01/01/1970", the same default used for the edit
            // flag comparison.
            viewModel.updateRequest.setDRIVING_LICENSE_EXP_DATE(viewModel.lastName.length() == 0 ? "01/01/1970" : viewModel.lastName);
            // Success is posted only after every updateRequest field for this branch is set, so an
            // observer reacting to it sees the complete request.
            viewModel.booleanLiveData.setValue(new Result.Success(Boolean.TRUE));
        } else if (viewModel.preferences.isBlank(viewModel.email) || kotlin.jvm.internal.Intrinsics.areEqual(viewModel.email, "0")) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_your_title)));
        } else if (viewModel.preferences.isBlank(pssprtName)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_name_passport)));
        } else if (viewModel.preferences.isBlank(pssprtNumber)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_your_passport_number)));
        } else if (!viewModel.preferences.isValidPassportNumber(pssprtNumber)) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_enter_valid_passport_number)));
        } else if (viewModel.preferences.isBlank(viewModel.firstName) || kotlin.jvm.internal.Intrinsics.areEqual(viewModel.firstName, "1/1/1970")) {
            viewModel.booleanLiveData.setValue(new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.please_choose_passport_expiry)));
        } else {
            // Same assignments as the other save branch, plus the four passport values.
            viewModel.updateRequest.setFIRST_NAME(firstNameText);
            viewModel.updateRequest.setLAST_NAME(lastNameText);
            viewModel.updateRequest.setGENDER(viewModel.genderId);
            viewModel.updateRequest.setMOBILE(phoneNumber);
            viewModel.updateRequest.setEMAIL(emailId);
            viewModel.updateRequest.setDOB(viewModel.title);
            viewModel.updateRequest.setADDRESS1(addressOne);
            viewModel.updateRequest.setADDRESS2(addressTwo);
            viewModel.updateRequest.setCITY(city);
            viewModel.updateRequest.setLANDMARK(landMark);
            viewModel.updateRequest.setSTATE(viewModel.stateId);
            viewModel.updateRequest.setDISTRICT(viewModel.districtId);
            viewModel.updateRequest.setPINCODE(pinCode);
            viewModel.updateRequest.setPAN(panCard);
            viewModel.updateRequest.setUSERNAME(viewModel.getFirstNameLowerCase());
            viewModel.updateRequest.setDISPLAY_NAME(viewModel.joinWithSpace(firstNameText, lastNameText));
            viewModel.updateRequest.setPASS_EXP_DATE(viewModel.firstName);
            viewModel.updateRequest.setPASS_NAME(pssprtName);
            viewModel.updateRequest.setPASS_NO(pssprtNumber);
            viewModel.updateRequest.setTITLE(viewModel.email);
            viewModel.updateRequest.setAADHAR_NO(aadhaarNumber.length() == 0 ? "0" : aadhaarNumber);
            viewModel.updateRequest.setVOTER_ID_NO(votersId.length() == 0 ? "0" : votersId);
            viewModel.updateRequest.setDRIVING_LICENSE_NO(drivingLicenceNumber.length() == 0 ? "0" : drivingLicenceNumber);
            viewModel.updateRequest.setDRIVING_LICENSE_EXP_DATE(viewModel.lastName.length() == 0 ? "01/01/1970" : viewModel.lastName);
            viewModel.booleanLiveData.setValue(new Result.Success(Boolean.TRUE));
        }
        // Unit is returned on every path; the outcome reaches the UI only through booleanLiveData.
        return Unit.INSTANCE;
    }

    public SaveProfileAction(EditProfileFragment fragment) {
        // Arity 1 matches the single View parameter of invoke.
        super(1);
        this.fragment = fragment;
    }
}
