/*
 * Keeps the form state for adding or editing a traveller: fixed option lists, chosen ids, picked
 * dates and title, and LiveData results the screens observe. saveTraveller checks its arguments
 * and the chosen values in a fixed order and posts the first failure to saveResult. When every
 * check passes, it fills saveRequest and posts Success(true). loadDistricts posts Idle and then
 * the repository's answer to districtsResult, and the reset methods set results back to Empty.
 * Several fields are second names for the same list or LiveData object, so a change through one
 * name shows through the other.
 */
package org.fenvaren.forex.ui.travellers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.DeleteTravellerRequest
import org.fenvaren.forex.data.api.request.DistrictRequest
import org.fenvaren.forex.data.api.request.SaveTravellerRequest
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.fenvaren.forex.data.api.response.StateResponse
import app.repository.UserRepository
import app.travellers.ui.getStates

/**
 * The three dependencies come in through the injected constructor. userRepository supplies
 * districts and the user's image prefix, validator does the format checks, and resourcesProvider
 * turns string ids into the failure messages.
 */
class TravellersViewModel @Inject
constructor(
    val userRepository: UserRepository,
    @JvmField val validator: InputValidator,
    @JvmField val resourcesProvider: ResourceStringProvider
) : ViewModel() {


    // The aliases further down bind to these ArrayList objects once, at construction. Adding to a
    // list shows through its alias, but assigning a new list to one of these vars leaves the alias
    // on the old object.
    @JvmField
    var genders = arrayListOf("Male", "Female", "Others")
    var groupCodes = arrayListOf("1", "2", "3")
    @JvmField
    var titles = arrayListOf("Mr", "Mrs", "Ms", "Miss")
    var relationships = arrayListOf("Husband", "Wife", "Son", "Daughter")
    var minorOptions = arrayListOf("5", "6", "8", "7")
    var stateNames = arrayListOf<String>()
    @JvmField
    var districtNames = arrayListOf<String>()
    var cityNames = arrayListOf<String>()
    var countryNames = arrayListOf<String>()
    var passportNames = arrayListOf<String>()
    // The id "0" means nothing is chosen yet. saveTraveller rejects stateId, districtId, genderId
    // and relationshipId while they are "0", but it never checks minorId, which fillSaveRequest
    // copies as it stands.
    @JvmField
    var stateId = "0"
    @JvmField
    var districtId = "0"
    @JvmField
    var genderId = "0"
    @JvmField
    var relationshipId = "0"
    @JvmField
    var minorId = "0"

    // An empty string means not yet chosen, and saveTraveller rejects it. These are set only
    // through their setters in this class; the screens and their handlers write the fields.
    @JvmField
    var passportTitle = ""
    @JvmField
    var dob = ""
    @JvmField
    var passportExpiryDate = ""
    // This is one object kept for the ViewModel's whole life. Each fillSaveRequest call overwrites
    // its fields in place instead of building a new request.
    @JvmField
    var saveRequest = SaveTravellerRequest()

    @JvmField
    var customerMobile = ""
    @JvmField
    val travellersListResult = MutableLiveData<Result<ArrayList<GetTravellersListResponse>>>()
    @JvmField
    var travellers = arrayListOf<GetTravellersListResponse>()
    // In any mode other than 1, fillSaveRequest copies this traveller's ID into the request, so it
    // must hold the traveller being edited before such a save.
    @JvmField
    var selectedTraveller = GetTravellersListResponse()
    private var deleteTravellerRequest = DeleteTravellerRequest()
    @JvmField
    val statesResult = MutableLiveData<Result<ArrayList<StateResponse>>>()
    @JvmField
    val districtsResult = MutableLiveData<Result<ArrayList<DistrictResponse>>>()
    @JvmField
    val deleteResult = MutableLiveData<Result<Boolean>>()
    // This carries only the outcome of validation, either Failure with code 3 and a message or
    // Success(true), and never the result of a network save.
    @JvmField
    val saveResult = MutableLiveData<Result<Boolean>>()
    @JvmField
    val generalResult = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    @JvmField
    val resetResult = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    @JvmField
    val customerByMobileResult =
        MutableLiveData<Result<ArrayList<CustomerByMobileResponse>>>()

    // The same lists and results under the names the traveller screens and their handlers read.
    // The option lists run parallel: relationList/relateIdList, genders/genderIdList, and the
    // state names, codes and ids as a states result lists them.
    @JvmField
    val relationList = relationships
    @JvmField
    val relateIdList = minorOptions
    @JvmField
    val genderIdList = groupCodes
    @JvmField
    val titleList = titles
    @JvmField
    val stateNameList = stateNames
    // These start empty and nothing in this class fills them. stateIds and districtIds below name
    // these same two id lists.
    @JvmField
    val stateCodeList = arrayListOf<String>()
    @JvmField
    val stateIdList = arrayListOf<String>()
    @JvmField
    val stateIds = stateIdList
    @JvmField
    val districtIdList = arrayListOf<String>()
    @JvmField
    val districtIds = districtIdList
    /** The add screen's mobile number check (MobileNumberSubmitClickListener posts it). */
    @JvmField
    val mobileNumberResult = deleteResult
    @JvmField
    val saveState = customerByMobileResult
    @JvmField
    val updateState = generalResult
    @JvmField
    val travellersResult = travellersListResult

    // This returns the same list object as minorOptions and relateIdList, so a caller that changes
    // it changes both of them.
    fun getRelateIdList(): ArrayList<String> = relateIdList

    fun setRelationshipId(id: String) {
        relationshipId = id
    }

    // This may be null, because it only passes on userRepository.user.prefix_ImageUrl.
    fun getImageBaseUrl(): String? = getImageUrlPrefix()

    // As a suspend function, it can only be called from a coroutine. It returns whatever the
    // imported getStates extension returns.
    suspend fun loadStates() = getStates()


    // Each call starts its own coroutine, so two quick calls can both post, and the answer that
    // arrives last wins. The country id is always "1".
    fun loadDistricts(stateID: String) {
        viewModelScope.launch {
            // Setting Idle first tells observers a request is running before the repository
            // answers. Setting .value directly is allowed because viewModelScope runs on the main
            // thread.
            districtsResult.value = Result.Idle
            val request = DistrictRequest(STATE_ID = stateID, COUNTRY_ID = "1")
            districtsResult.value = userRepository.getDistricts(request)
        }
    }

    fun getImageUrlPrefix(): String? {
        return userRepository.user.prefix_ImageUrl
    }

    // After this, an observer that attaches later gets Empty instead of the last result. The other
    // reset methods below do the same for their own result.
    fun resetDistricts() {
        districtsResult.value = Result.Empty
    }

    fun resetStates() {
        statesResult.value = Result.Empty
    }

    fun resetGeneralResult() {
        generalResult.value = Result.Empty
    }

    fun resetSaveResult() {
        saveResult.value = Result.Empty
    }

    fun setDob(v: String) {
        this.dob = v
    }

    fun setPassportExpiryDate(passportExpiryDate: String) {
        this.passportExpiryDate = passportExpiryDate
    }

    // This copies the arguments and the stored choices (ids, dob, passportTitle,
    // passportExpiryDate) into saveRequest. It checks nothing, so saveTraveller is the place that
    // validates before calling it.
    fun fillSaveRequest(
        firstName: String,
        lastName: String,
        emailId: String,
        mobileNumber: String,
        panNumber: String,
        addressOne: String,
        addressTwo: String,
        landMark: String,
        cityName: String,
        pinCode: String,
        passportName: String,
        passportNumber: String,
        mode: Int
    ) {

        saveRequest.ADDRESS_1 = addressOne
        saveRequest.ADDRESS_2 = addressTwo
        saveRequest.CITY = cityName
        // DISPLAY_NAME joins the two names with a single space. For example "A" and "B" give "A
        // B", and a blank last name leaves a trailing space, as in "A ".
        saveRequest.DISPLAY_NAME = "$firstName $lastName"
        saveRequest.DISTRICT = districtId
        saveRequest.DOB = dob
        saveRequest.EMAIL = emailId
        saveRequest.FIRST_NAME = firstName
        saveRequest.GENDER = genderId
        saveRequest.LANDMARK = landMark
        saveRequest.LAST_NAME = lastName
        saveRequest.MINOR = minorId
        saveRequest.MOBILE = mobileNumber
        saveRequest.PAN_NUMBER = panNumber
        saveRequest.PASSPORT_EXPIRY_DATE = passportExpiryDate
        saveRequest.PASSPORT_NAME = passportName
        saveRequest.PASSPORT_NUMBER = passportNumber
        saveRequest.PASSPORT_TITLE = passportTitle
        saveRequest.PINCODE = pinCode
        saveRequest.RELATIONSHIP = relationshipId
        saveRequest.STATE = stateId
        // Mode 1 leaves TRAVELLER_ID as it is, so it keeps whatever an earlier call or the initial
        // request held. Any other mode copies selectedTraveller.ID.
        if (mode != 1) {
            saveRequest.TRAVELLER_ID = selectedTraveller.ID
        }
    }

    fun setPassportTitle(passportTitle: String) {
        this.passportTitle = passportTitle
    }

    // The when stops at the first failing check, and every failure uses code 3. For example, a
    // blank first name together with a bad email reports only the first-name message. mobileNumber
    // is passed through to the request without any check.
    fun saveTraveller(
        firstName: String,
        lastName: String,
        emailId: String,
        mobileNumber: String,
        panNumber: String,
        addressOne: String,
        addressTwo: String,
        landMark: String,
        cityName: String,
        pinCode: String,
        passportName: String,
        passportNumber: String,
        mode: Int
    ) {
        when {
            validator.isBlank(firstName) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_first_name)
                )
            validator.isBlank(lastName) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_last_name)
                )
            // Gender and relationship are checked before the email, PAN and date of birth, in that
            // order.
            genderId == "0" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_gender)
                )
            relationshipId == "0" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.choose_relation)
                )
            !validator.isValidEmail(emailId) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_email_id)
                )
            !validator.isValidPanCard(panNumber) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_pan)
                )
            // Only emptiness is tested here. Whatever string setDob stored passes, whatever its
            // format.
            dob == "" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_dob)
                )
            validator.isBlank(addressOne) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_your_address_1)
                )
            validator.isBlank(addressTwo) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_your_address_2)
                )
            validator.isBlank(landMark) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_landmark)
                )
            validator.isBlank(cityName) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_your_city)
                )
            // State and district come after the city check. A district still at "0" fails even
            // when a state is chosen.
            stateId == "0" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_your_state)
                )
            districtId == "0" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_your_district)
                )
            !validator.isValidPinCode(pinCode) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_pin_code)
                )
            // Here too the title only has to be non-empty. Its value is not matched against
            // titles.
            passportTitle == "" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.choose_title)
                )
            validator.isBlank(passportName) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_passport_name)
                )
            !validator.isValidPassportNumber(passportNumber) -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_passport_number)
                )
            // This is the last check. A passport expiry date that is already past still passes,
            // since only emptiness is tested.
            passportExpiryDate == "" -> saveResult.value =
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_passport_expiry)
                )
            else -> {
                // Nothing is sent here. Success only means every check passed; saveRequest is
                // filled first, as the observer of saveResult sends it.
                fillSaveRequest(
                    firstName,
                    lastName,
                    emailId,
                    mobileNumber,
                    panNumber,
                    addressOne,
                    addressTwo,
                    landMark,
                    cityName,
                    pinCode,
                    passportName,
                    passportNumber, mode
                )
                // An observer of saveResult may still hold an earlier Success(true), so
                // resetSaveResult is there to clear it after handling.
                saveResult.value = Result.Success(true)
            }
        }

    }
}

/**
 * TravellersViewModel.fillSaveRequest in the parameter names the add screen's customer lookup
 * passes: title is the mode, so title 1 keeps the request's TRAVELLER_ID.
 */
fun TravellersViewModel.fillSaveRequest(
    firstName: String, lastName: String, email: String, mobile: String, pan: String, address1: String,
    address2: String, landmark: String, city: String, pincode: String, passName: String, passNumber: String,
    title: Int
) = fillSaveRequest(
    firstName, lastName, email, mobile, pan, address1, address2, landmark, city, pincode, passName, passNumber, title
)
