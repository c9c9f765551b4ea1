/*
 * Checks a beneficiary form in a fixed order and, once every check passes, copies the values into
 * a shared SaveBeneficiaryRequest. It also loads the country list through the repository. Results
 * reach the screen only through LiveData fields, so observers must watch them. countryCode must be
 * set before saveBeneficiary is called, or the country check fails. The reset methods post Empty
 * so that a stale value is not handled twice.
 */
package org.fenvaren.forex.ui.beneficiary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.request.SaveBeneficiaryRequest
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.data.api.response.CountryListResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import app.repository.GetCountriesListCall
import app.repository.UserRepository

class BeneficiaryViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val validator: InputValidator,
    private val resourcesProvider: ResourceStringProvider
) : ViewModel() {

    var countryNames = arrayListOf<String>()
    @JvmField
    var countryIds = arrayListOf<String>()
    var isoCodes = arrayListOf<String>()

    /**
     * "0" stands for no country chosen, and saveBeneficiary rejects it. Any other value must be
     * numeric, or countryCode.toInt() in the success branch throws NumberFormatException.
     */
    @JvmField
    var countryCode = "0"

    /**
     * Only the success branch of saveBeneficiary writes this request, replacing every field it
     * sets each time, so it keeps the last valid form.
     */
    var beneficiaryRequest = SaveBeneficiaryRequest()

    val beneficiaryListLiveData = MutableLiveData<Result<ArrayList<BeneficiaryListResponse>>>()
    val countryListLiveData = MutableLiveData<Result<ArrayList<CountryListResponse>>>()
    val generalResponseLiveData = MutableLiveData<Result<ArrayList<GeneralResponse>>>()

    /**
     * Holds Failure with code 3 and a message, Success(true) when all checks pass, or Empty after
     * resetSaveState.
     */
    val validationResult = MutableLiveData<Result<Boolean>>()
    val secondaryGeneralLiveData = MutableLiveData<Result<ArrayList<GeneralResponse>>>()

    // Validation
    fun saveBeneficiary(
        benName: String,
        benAddress1: String,
        benAddress2: String,
        benBankAccount: String,
        benBankName: String,
        benBankBranch: String,
        benBankAddress1: String,
        benBankAddress2: String,
        swiftCode: String,
        IBANNo: String,
        sortCode: String
    ) {
        // Checks run in this order, which is not the parameter order (the branch comes before the
        // account number). Only the first failure is posted. For example, a blank name and a blank
        // address give just the name message.
        if (validator.isBlank(benName)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_beneficiary_name)
                )
            )
        } else if (countryCode == "0") {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_choose_beneficiary_country)
                )
            )
        } else if (validator.isBlank(benAddress1)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_address_1)
                )
            )
        } else if (validator.isBlank(benAddress2)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_address_2)
                )
            )
        } else if (validator.isBlank(benBankName)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_bank_name)
                )
            )
        } else if (validator.isBlank(benBankBranch)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_bank_branch_name)
                )
            )
        } else if (validator.isBlank(benBankAccount)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_account_number)
                )
            )
        } else if (validator.isBlank(benBankAddress1)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_bank_address_1)
                )
            )
        } else if (validator.isBlank(benBankAddress2)) {
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.enter_beneficiary_bank_address_2)
                )
            )
        } else if (swiftCode.isEmpty() ||
            !Pattern.compile("[A-Z]{6}[A-Za-z0-9]{2}([A-Za-z0-9]{3})?").matcher(swiftCode).matches()
        ) {
            // SWIFT code is required
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_swift_code)
                )
            )
        } else if (IBANNo.isNotEmpty() &&
            !Pattern.compile("^[A-Z]{2}[A-Z0-9]{13,32}").matcher(IBANNo).matches()
        ) {
            // IBAN is optional and only checked when given
            validationResult.postValue(
                Result.Failure(
                    3,
                    resourcesProvider.getString(R.string.please_enter_valid_iban_number)
                )
            )
        } else {
            // Reaching here means the SWIFT code is 8 or 11 characters: six capitals, then two
            // letters or digits, then an optional three (so "ABCDEF12" passes and "ABCDEF1"
            // fails). It also means the IBAN is empty, or is two capitals plus 13–32 capitals or
            // digits, giving 15–34 in all. postValue delivers through the main thread after this
            // call, even though Success is posted before the fields below are copied.
            validationResult.postValue(Result.Success(true))
            beneficiaryRequest.BENEFICIARY_NAME = benName
            beneficiaryRequest.BENEFICIARY_ADDRESS1 = benAddress1
            beneficiaryRequest.BENEFICIARY_ADDRESS2 = benAddress2
            beneficiaryRequest.BENEFICIARY_ACC_NO = benBankAccount
            beneficiaryRequest.BENEFICIARY_BANK = benBankName
            beneficiaryRequest.BENEFICIARY_BANK_BRANCH = benBankBranch
            beneficiaryRequest.BENEFICIARY_BANK_ADDRESS1 = benBankAddress1
            beneficiaryRequest.BENEFICIARY_BANK_ADDRESS2 = benBankAddress2
            beneficiaryRequest.SWIFT_CODE = swiftCode
            // An empty IBAN is stored as given, because that field is optional.
            beneficiaryRequest.IBAN_NUMBER = IBANNo
            beneficiaryRequest.BENEFICIARY_COUNTRY = countryCode.toInt()
            // The sort code has no check and is copied unchanged.
            beneficiaryRequest.SORT_CODE = sortCode
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun loadCountryList() {
        viewModelScope.launch {
            // Loading is posted first, so the screen can show progress before the call returns.
            countryListLiveData.postValue(Result.Loading)
            val request = CommonRequest("MFGetCountries")
            val response =
                userRepository.safeApiCall(GetCountriesListCall(userRepository, request))
            // Whatever safeApiCall returns, success or failure, is posted unchanged.
            countryListLiveData.postValue(response)
        }
    }

    /**
     * Posting Empty replaces the last value, which LiveData would otherwise replay to an observer
     * that subscribes again.
     */
    fun resetCountryState() {
        countryListLiveData.postValue(Result.Empty)
    }

    /**
     * Clears generalResponseLiveData in the same way, so an old result is not delivered again.
     */
    fun resetUpdateState() {
        generalResponseLiveData.postValue(Result.Empty)
    }

    /**
     * Clears the validation outcome, so a returning observer does not act on an old Success or
     * Failure.
     */
    fun resetSaveState() {
        validationResult.postValue(Result.Empty)
    }

}
