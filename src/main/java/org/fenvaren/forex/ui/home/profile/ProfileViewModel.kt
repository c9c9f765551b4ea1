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
import org.fenvaren.forex.data.api.request.UpdateProfileRequest
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.StateResponse
import app.repository.UserRepository

/**
 * Holds the profile form fields and one LiveData per repository call.
 */
class ProfileViewModel @Inject constructor(
    val userRepository: UserRepository,
    val preferences: InputValidator?,
    val resourcesProvider: ResourceStringProvider
) : ViewModel() {

    var isDataLoaded = false

    var title = ""
    var firstName = ""
    var lastName = ""
    /**
     * Ids are kept as strings and start at "0" until a selection is made.
     */
    var stateId = "0"
    var districtId = "0"
    var genderId = "0"
    var email = ""
    var mobileNumber = ""

    var updateRequest = UpdateProfileRequest()
    var genderOptions:ArrayList<String> = arrayListOf()
    var stateNames:ArrayList<String> = arrayListOf()
    var districtNames:ArrayList<String> = arrayListOf()
    var idTypes:ArrayList<String> = arrayListOf()
    var occupations:ArrayList<String> = arrayListOf()
    var genders:ArrayList<String> = arrayListOf(
        "Male",
        "Female",
        "Others"
    )
    var idNumbers:ArrayList<String> = arrayListOf(
        "1",
        "2",
        "3"
    )
    var titles: ArrayList<String> = arrayListOf("Mr", "Mrs", "Ms", "Miss")

    val statesLiveData = MutableLiveData<Result<ArrayList<StateResponse>>>()
    val districtsLiveData = MutableLiveData<Result<ArrayList<DistrictResponse>>>()
    val profileLiveData = MutableLiveData<Result<ArrayList<GetUserProfileResponse>>>()
    val generalLiveData = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    val booleanLiveData = MutableLiveData<Result<Boolean>>()

    fun getCustomerProfile() {
        viewModelScope.launch {
            // Idle is passed before the repository call and the call's result after it. Both run
            // in viewModelScope, so a pending request ends when this view model is cleared.
            profileLiveData.setValue(Result.Idle)
            profileLiveData.setValue(userRepository.getCustomerProfile(GetUserProfileRequest()))
        }
    }
    fun getDistricts(stateID: String) {
        viewModelScope.launch {
            districtsLiveData.setValue(Result.Idle)
            // Every district request sends REC_STATUS "1" with the given state id.
            districtsLiveData.setValue(
                userRepository.getDistricts(
                    DistrictRequest(
                        STATE_ID = stateID,
                        REC_STATUS = "1"
                    )
                )
            )

        }
    }
    fun getImageUrl()  = userRepository.user.getPrefix_ImageUrl()
    /**
     * An empty second part leaves a trailing space: "Mr" and "" give "Mr ".
     */
    fun joinWithSpace(first: String, second: String): String {
        return "$first $second"
    }
    /**
     * A null FIRST_NAME gives "". The device locale is used, so a Turkish locale turns "I" into a
     * dotless "ı".
     */
    fun getFirstNameLowerCase(): String {
        return updateRequest.FIRST_NAME?.toString()?.lowercase(Locale.getDefault()) ?: ""
    }
}
