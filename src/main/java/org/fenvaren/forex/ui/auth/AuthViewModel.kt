/*
 * Holds the state of the authentication flow for the screens that share it. This covers
 * registration form fields, lookup lists and one MutableLiveData per server call. sendOTP and
 * verifyOTP check their input first. On a failed check they post a Failure at once and make no
 * server call; otherwise they launch on viewModelScope, post Idle, await the repository and post
 * its Result. The alias properties below return these same objects, so a write through either name
 * reaches the same state.
 */
package org.fenvaren.forex.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.network.Result
import app.repository.SendOtpContinuation
import app.repository.UserRepository
import app.repository.VerifyOtpCall
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.DistrictRequest
import org.fenvaren.forex.data.api.request.SendOTPRequest
import org.fenvaren.forex.data.api.request.SignupRequest
import org.fenvaren.forex.data.api.request.VerifyOTPRequest
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.data.api.response.SignupResponse
import org.fenvaren.forex.data.api.response.StateResponse
import org.fenvaren.forex.data.api.response.VerifyOTPResponse

class AuthViewModel @Inject constructor(
    val userRepository: UserRepository,
    @JvmField val validator: InputValidator,
    @JvmField val resourcesProvider: ResourceStringProvider
) : ViewModel() {

    /**
     * Set by sendOTP before any validation, so it holds the last number entered even when that
     * number was rejected. LoginFragment reads it when navigating to the OTP screen.
     */
    var mobileNumber: String = ""
    @JvmField var signupRequest: SignupRequest = SignupRequest()

    var isExistingCustomer: Boolean = false
    @JvmField var isNewUser: Boolean = false
    @JvmField var fullName: String = ""
    @JvmField var address: String = ""
    /**
     * Registration defaults. stateId and districtId can also be read and written through
     * selectedStateId and selectedDistrictId.
     */
    @JvmField var dateOfBirth: String = "01-01-1970"
    @JvmField var stateId: String = "0"
    @JvmField var districtId: String = "0"
    @JvmField var titleId: String = "0"
    @JvmField var referralCode: String = ""
    var idProofType: String = "0"
    var states: ArrayList<String> = ArrayList()
    var districts: ArrayList<String> = ArrayList()
    var stateNames: ArrayList<String> = ArrayList()
    var districtNames: ArrayList<String> = ArrayList()
    var idProofTypes: ArrayList<String> = ArrayList()
    var genderOptions: ArrayList<String> = arrayListOf("Male", "Female", "Others")
    var identityTypeIds: ArrayList<String> = arrayListOf("1", "2", "3")
    @JvmField var titleOptions: ArrayList<String> = arrayListOf("Mr", "Mrs", "Ms", "Miss")

    // LiveData for different responses
    val sendOtpResult = MutableLiveData<Result<ArrayList<SendOTPResponse>>>()
    val verifyOtpResult = MutableLiveData<Result<ArrayList<VerifyOTPResponse>>>()
    val statesResult = MutableLiveData<Result<ArrayList<StateResponse>>>()
    val districtsResult = MutableLiveData<Result<ArrayList<DistrictResponse>>>()
    val signupResult = MutableLiveData<Result<ArrayList<SignupResponse>>>()
    val customerByMobileResult = MutableLiveData<Result<ArrayList<CustomerByMobileResponse>>>()
    @JvmField val validationResult = MutableLiveData<Result<Boolean>>()
    val userProfileResult = MutableLiveData<Result<ArrayList<GetUserProfileResponse>>>()

    // The names StateObserver and UiResultHandler read the registration state by (kinds 14 to 17).
    /** State ids, in step with stateNames and stateCodes. */
    val stateIds: ArrayList<String> get() = states
    /**
     * A separate list, not an alias like stateIds, so it has to be filled alongside states for the
     * two to stay in step.
     */
    val stateCodes: ArrayList<String> = ArrayList()
    /** District ids, in step with districtNames. */
    val districtIds: ArrayList<String> get() = districts
    /**
     * Both return the same signupRequest object. A change made through personalDetails shows
     * through registerRequest too, and replacing signupRequest changes what both return.
     */
    val personalDetails: SignupRequest get() = signupRequest
    val registerRequest: SignupRequest get() = signupRequest
    var selectedStateId: String
        get() = stateId
        set(value) { stateId = value }
    var selectedDistrictId: String
        get() = districtId
        set(value) { districtId = value }
    val statesState get() = statesResult
    val districtState get() = districtsResult
    val lookupState get() = customerByMobileResult
    val registerState get() = signupResult
    /** Whether the last branch-customer lookup of the mobile being registered answered. */
    var isLookupComplete: Boolean = false
    /** The id of the account the registration created. */
    var userId: String = ""

    /** A state picked (or restored) on the personal details screen: its districts are fetched. */
    fun onStateSelected(stateID: String) = getDistricts(stateID)

    fun resetOtpState() = resetSendOtpState()

    /** Keeps the session of the account just registered, as a login does. */
    fun saveUserDetails(userId: String, roleId: String, onleAddId: String, customerName: String, mobileNumber: String, token: String) =
        saveCustomerDetails(userId, roleId, onleAddId, customerName, mobileNumber, token)

    // Send OTP Functions
    fun sendOTP(mobileNumber: String, isExisting: Boolean) {
        this.mobileNumber = mobileNumber

        // Validation failures are posted directly on the calling thread. LiveData.setValue must
        // run on the main thread, so sendOTP must be called there.
        if (validator.isBlank(mobileNumber)) {
            sendOtpResult.value = Result.Failure(
                3,
                errorMessage = resourcesProvider.getString(R.string.please_enter_mobile_number)
            )
            return
        }

        if (!validator.isValidMobileNumber(mobileNumber)) {
            sendOtpResult.value = Result.Failure(
                3,
                errorMessage = resourcesProvider.getString(R.string.please_enter_valid_mobile_number)
            )
            return
        }

        // viewModelScope runs on the main dispatcher, so setting value inside the coroutine is
        // allowed. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Idle replaces any earlier Success or Failure before the request starts, so observers
            // stop seeing the old result while the call runs.
            sendOtpResult.value = Result.Idle
            val request = SendOTPRequest(MOBILE = mobileNumber, IsLogin = isExisting)
            request.MethodName = "MFSendOTP"
            val response = userRepository.safeApiCall(SendOtpContinuation(userRepository, request))
            sendOtpResult.value = response
        }
    }

    // Verify OTP Functions
    fun verifyOTP(mobileNumber: String, otp: String) {

        if (validator.isBlank(otp)) {
            verifyOtpResult.value = Result.Failure(
                3,
                errorMessage = resourcesProvider.getString(R.string.please_enter_otp)
            )
            return
        }

        // Only the length is checked here. Exactly four characters passes, so "12" or "12345"
        // fail, while four non-digit characters still go to the server.
        if (otp.length != 4) {
            verifyOtpResult.value = Result.Failure(
                3,
                errorMessage = resourcesProvider.getString(R.string.please_enter_valid_otp)
            )
            return
        }

        viewModelScope.launch {
            verifyOtpResult.value = Result.Idle
            // Uses the mobileNumber argument, not the stored field, so the caller decides which
            // number the OTP is checked against.
            val request = VerifyOTPRequest(MOBILE = mobileNumber, OTP = otp)
            request.MethodName = "MFVerifyOTP"
            val response = userRepository.safeApiCall(VerifyOtpCall(userRepository, request))
            verifyOtpResult.value = response
        }
    }

    fun getDistricts(stateID: String) {
        viewModelScope.launch {
            // The stateID is sent as given, with no validation. Each call starts its own coroutine
            // and posts Idle, then the repository's Result.
            districtsResult.value = Result.Idle
            val apiRequest = DistrictRequest(STATE_ID = stateID)
            val response = userRepository.getDistricts(apiRequest)
            districtsResult.value = response
        }
    }

    // Helper Functions
    fun getLowercaseFirstName(): String =
        signupRequest.FIRST_NAME?.toString()?.lowercase(Locale.getDefault()).orEmpty()

    /**
     * Empty differs from the Idle posted while a call runs. LiveData hands its current value to
     * each new observer, so until this runs, a stored Success reaches LoginFragment's observer
     * again when its view is recreated.
     */
    fun resetSendOtpState() {
        sendOtpResult.value = Result.Empty
    }

    fun resetValidationState() {
        validationResult.value = Result.Empty
    }

    fun resetVerifyOtpState() {
        verifyOtpResult.value = Result.Empty
    }

    /**
     * A roleId or onleAddId of the literal text "null" leaves that stored value as it was. Any
     * other non-numeric id, or a non-numeric userId, makes toInt throw NumberFormatException after
     * customerName has already been written.
     */
    fun saveCustomerDetails(
        userId: String,
        roleId: String,
        onleAddId: String,
        customerName: String,
        mobileNumber: String,
        privateKey: String?,
    ){
        userRepository.user.customerName = customerName
        userRepository.user.userId = userId.toInt()
        userRepository.user.mobileNumber = mobileNumber
        if (onleAddId!="null") userRepository.user.ONLE_ADD_ID = onleAddId.toInt()
        if (roleId!="null") userRepository.user.ROLE_ID = roleId.toInt()
        userRepository.user.token = privateKey
    }
    }
