/*
 * Holds the profile edit screen's form fields and spinner choices, and loads the profile, states
 * and districts. Each get method launches in viewModelScope and sets Idle on its LiveData before
 * the repository result, so observers see a reset before each response. The spinner handlers turn
 * a picked label or position into the ids stored in the fields. Picking a state clears the
 * district and fetches that state's districts.
 */
package org.fenvaren.forex.ui.home.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.data.api.request.DistrictRequest
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.data.api.request.UpdateProfileRequest
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.StateResponse
import app.repository.UserRepository

class ProfileViewModel @Inject constructor(
    val userRepository: UserRepository,
    @JvmField val preferences: InputValidator?,
    @JvmField val resourcesProvider: ResourceStringProvider
) : ViewModel() {

    @JvmField var isDataLoaded = false

    @JvmField var title = ""
    @JvmField var firstName = ""
    @JvmField var lastName = ""
    /**
     * "0" stands for nothing picked; spinnerStateClicked resets districtId to it.
     */
    @JvmField var stateId = "0"
    @JvmField var districtId = "0"
    @JvmField var genderId = "0"
    @JvmField var email = ""
    var mobileNumber = ""

    @JvmField var updateRequest = UpdateProfileRequest()
    /** The passport issue date picked on the edit screen (PassportIssueDateSetListener), as month/day/year. */
    @JvmField var passportIssueDate = ""
    @JvmField val logoutUseCase = LogoutUseCase(userRepository)
    var genderOptions:ArrayList<String> = arrayListOf()
    var stateNames:ArrayList<String> = arrayListOf()
    var districtNames:ArrayList<String> = arrayListOf()
    @JvmField var idTypes:ArrayList<String> = arrayListOf()
    @JvmField var occupations:ArrayList<String> = arrayListOf()
    /**
     * genders and genderIdList are parallel: "Female" at index 1 maps to "2".
     */
    var genders:ArrayList<String> = arrayListOf(
        "Male",
        "Female",
        "Others"
    )
    var genderIdList:ArrayList<String> = arrayListOf(
        "1",
        "2",
        "3"
    )
    var titles: ArrayList<String> = arrayListOf("Mr", "Mrs", "Ms", "Miss")

    val statesLiveData = MutableLiveData<Result<ArrayList<StateResponse>>>()
    @JvmField val districtsLiveData = MutableLiveData<Result<ArrayList<DistrictResponse>>>()
    val profileLiveData = MutableLiveData<Result<ArrayList<GetUserProfileResponse>>>()
    val generalLiveData = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    @JvmField val booleanLiveData = MutableLiveData<Result<Boolean>>()

    fun getCustomerProfile() {
        viewModelScope.launch {
            // Idle is set before the request result, so an observer can tell a new response from a
            // stale one.
            profileLiveData.setValue(Result.Idle)
            profileLiveData.setValue(userRepository.getCustomerProfile(GetUserProfileRequest()))
        }
    }
    fun getDistricts(stateID: String) {
        viewModelScope.launch {
            districtsLiveData.setValue(Result.Idle)
            districtsLiveData.setValue(
                userRepository.getDistricts(
                    DistrictRequest(
                        STATE_ID = stateID
                    )
                )
            )

        }
    }
    /**
     * The prefix is the IMAGE_URL that the dashboard copies into the user when config values load.
     */
    fun getImageUrl()  = userRepository.user.prefix_ImageUrl

    /** The states the state dropdown lists, in its order. */
    var states: MutableList<StateResponse> = mutableListOf()

    fun getStates() {
        viewModelScope.launch {
            statesLiveData.setValue(Result.Idle)
            statesLiveData.setValue(userRepository.getStates(StatesRequest()))
        }
    }

    /** genderIdList runs in step with genders: the picked name gives the id sent. */
    fun spinnerGenderClicked(gender: String) {
        // A name absent from genders gives indexOf -1, and the lookup throws
        // IndexOutOfBoundsException.
        genderId = genderIdList[genders.indexOf(gender)]
    }

    /** A picked state clears the district and loads the districts of that state. */
    fun spinnerStateClicked(position: Int) {
        // Position indexes states, so states must be kept in the dropdown's order.
        stateId = states[position].STATE_ID.toString()
        districtId = "0"
        getDistricts(stateId)
    }

    /** occupations holds the district ids in the dropdown's order (see EditProfileObserver). */
    fun spinnerDistrictClicked(position: Int) {
        districtId = occupations[position]
    }

    /** The passport title travels in email (SaveProfileAction sends it as TITLE). */
    fun spinnerTitleClicked(title: String) {
        email = title
    }
    /**
     * For "Ravi" and "Kumar", this returns "Ravi Kumar".
     */
    fun joinWithSpace(first: String, second: String): String {
        return "$first $second"
    }
    fun getFirstNameLowerCase(): String {
        // A null FIRST_NAME gives ""; otherwise the name is lowercased using the device's default
        // locale.
        return updateRequest.FIRST_NAME?.toString()?.lowercase(Locale.getDefault()) ?: ""
    }
}
