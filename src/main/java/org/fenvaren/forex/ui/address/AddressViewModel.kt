/*
 * Holds the address form's state and its server lookups. State and district lists are fetched
 * through the repository and posted to LiveData, first as Idle and then as the result. The save
 * form is checked field by field, using the stateId and districtId that are set from outside. On
 * success, validation copies every field into saveRequest and posts Success(true) to saveResult.
 * Each result LiveData can be set back to Empty by its reset method once the screen has handled
 * it.
 */
package org.fenvaren.forex.ui.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.InputValidator
import app.device.ResourceStringProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.DistrictRequest
import org.fenvaren.forex.data.api.request.SaveAddressRequest
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.StateResponse
import app.repository.UserRepository

@HiltViewModel
class AddressViewModel @Inject constructor(
    val userRepository: UserRepository,
    val validator: InputValidator,
    val resourcesProvider: ResourceStringProvider,
) : ViewModel() {
    /**
     * Id of the chosen state. "0" means none is chosen, and validateAddress fails while it holds
     * that value. The edit screen sets it from the address it edits.
     */
    @JvmField
    var stateId: String = "0"
    /**
     * Same rule as stateId: while this is "0", validation stops with the choose-district message.
     */
    @JvmField
    var districtId: String = "0"

    /** Ids, codes and names of the states and districts shown, in the dropdowns' order. */
    @JvmField
    val stateIdList = arrayListOf<String>()
    @JvmField
    val stateCodeList = arrayListOf<String>()
    @JvmField
    val stateNameList = arrayListOf<String>()
    @JvmField
    val districtIdList = arrayListOf<String>()

    /**
     * Save address variables
     * */
    @JvmField
    var saveRequest: SaveAddressRequest = SaveAddressRequest()
    var line1Errors = arrayListOf<String>()
    var line2Errors = arrayListOf<String>()
    var landmarkErrors = arrayListOf<String>()
    @JvmField
    var cityErrors = arrayListOf<String>()
    @JvmField
    var pinCodeErrors = arrayListOf<String>()

    val addressList: MutableLiveData<Result<ArrayList<AddressListData>?>> = MutableLiveData()
    var addresses = arrayListOf<AddressListData>()

    val states: MutableLiveData<Result<ArrayList<StateResponse>?>> = MutableLiveData()
    val districts: MutableLiveData<Result<ArrayList<DistrictResponse>?>> = MutableLiveData()
    val saveResult: MutableLiveData<Result<Boolean>> = MutableLiveData()
    val cities: MutableLiveData<Result<ArrayList<GeneralResponse>?>> = MutableLiveData()
    val branches: MutableLiveData<Result<ArrayList<GeneralResponse>?>> = MutableLiveData()
    val pinCodes: MutableLiveData<Result<ArrayList<GeneralResponse>?>> = MutableLiveData()


    /**
     * Observers receive Idle before the repository's district list for the given state. The
     * request always sends COUNTRY_ID "1".
     */
    fun loadDistricts(stateID: String) {
        viewModelScope.launch {
            districts.value = Result.Idle
            districts.value = userRepository.getDistricts(
                DistrictRequest(STATE_ID = stateID, COUNTRY_ID = "1")
            )
        }
    }

    /**
     * Posting Empty replaces the held result, so an observer attached later receives Empty instead
     * of an old district list.
     */
    fun resetDistricts() {
        districts.value = Result.Empty
    }

    fun resetStates() {
        states.value = Result.Empty
    }

    /**
     * Same for saveResult: without it, a re-attached observer would receive the last Success or
     * Failure again.
     */
    fun resetSaveResult() {
        saveResult.value = Result.Empty
    }


    /**
     * Checks the form fields in order and posts the first error,
     * or fills [saveRequest] and posts success.
     * */
    fun validateAddress(
        address1: String,
        address2: String,
        landMark: String,
        city: String,
        pinCode: String,
    ) {
        // The checks run in a fixed order and only the first failure is posted, always with code
        // 3. For example, if address2 and city are both empty, only the address-2 message is
        // posted. State and district are checked before the pin code, and the pin code's format
        // goes to validator only once it is non-empty.
        saveResult.value = if (address1.isEmpty()) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_your_address_1),
            )
        } else if (address2.isEmpty()) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_your_address_2),
            )
        } else if (landMark.isEmpty()) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_landmark),
            )
        } else if (city.isEmpty()) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_your_city),
            )
        } else if (stateId == "0") {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_choose_your_state),
            )
        } else if (districtId == "0") {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_choose_your_district),
            )
        } else if (pinCode.isEmpty()) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_pincode),
            )
        } else if (!validator.isValidPinCode(pinCode)) {
            Result.Failure(
                3,
                resourcesProvider.getString(R.string.please_enter_valid_pin_code),
            )
        } else {
            // Writes into the current saveRequest instance rather than a new one, so fields set
            // elsewhere are kept, such as the ADDRESS_ID the edit screen fills in. Nothing is sent
            // here; Success(true) only signals that the request is filled.
            saveRequest.apply {
                ADDRESS_1 = address1
                ADDRESS_2 = address2
                LANDMARK = landMark
                CITY = city
                DISTRICT = districtId
                STATE = stateId
                PINCODE = pinCode
            }
            Result.Success(true)
        }
    }
}
