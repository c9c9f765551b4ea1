/*
 * Stamps each outgoing request object with the backend MethodName it targets and, for user-scoped
 * calls, the signed-in user's id and token, then sends it through ApiService, or through
 * ApiServiceUpload for file uploads. Every network method funnels through safeApiCall, which moves
 * the work onto the IO dispatcher and hands the response envelope to app.network.safeApiCall, so
 * callers receive a Result rather than a raw Retrofit response. The user field is shared state:
 * methods read its userId and token at call time, so it must be filled before user-scoped calls,
 * and logout resets it. Config values and the user profile are also held here, with alias
 * properties exposing the same objects under other names.
 */
package app.repository

import app.device.AndroidIdProvider
import app.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.fenvaren.forex.data.api.ApiService
import org.fenvaren.forex.data.api.ApiServiceUpload
import org.fenvaren.forex.data.api.request.DeleteDocsRequest
import org.fenvaren.forex.data.api.request.DistrictRequest
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.data.api.request.GetAddressRequest
import org.fenvaren.forex.data.api.request.GetAttachedDocumentsRequest
import org.fenvaren.forex.data.api.request.GetBeneficiaryRequest
import org.fenvaren.forex.data.api.request.GetBranchesRequest
import org.fenvaren.forex.data.api.request.GetCurrencyRequest
import org.fenvaren.forex.data.api.request.GetTransactionLimitRequest
import org.fenvaren.forex.data.api.request.GetTravellerListRequest
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.data.api.request.SaveAddressRequest
import org.fenvaren.forex.data.api.request.SaveBeneficiaryRequest
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest
import org.fenvaren.forex.data.api.request.TransactionCountRequest
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.AttachedDocumentsResponse
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.data.api.response.DistrictResponse
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetBranchListData
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.SaveTransactionResponse
import org.fenvaren.forex.data.api.response.StateResponse
import org.fenvaren.forex.data.api.response.TransactionCountResponse
import org.fenvaren.forex.data.api.response.TransactionLimitData
import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse
import org.fenvaren.forex.data.model.User
import prefs.SharedPrefsHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so within the injection component user, configValues and userProfile are
 * state shared by every caller of this repository.
 */
@Singleton
class UserRepository @Inject constructor(
    val apiService: ApiService,
    private val apiServiceUpload: ApiServiceUpload,
    val preferences: SharedPrefsHelper,
    val deviceHelper: AndroidIdProvider
) {

    /**
     * Read fresh by each user-scoped method when it builds its request, so a replacement takes
     * effect on the next call; logout swaps in an empty User.
     */
    var user: User = User()

    // API Values
    @JvmField
    var configValues = GetConfigValuesResponse()
    /** configValues, under the names the buy forex cart reads it by. */
    val config: GetConfigValuesResponse get() = configValues
    /**
     * Like config, a getter rather than a stored copy, so it always returns the object currently
     * held in configValues, even after configValues is reassigned.
     */
    val appConfig: GetConfigValuesResponse get() = configValues
    /**
     * Declared before userDetails, so userDetails starts as this same initial object. Each
     * assignment here also updates userDetails, but the mirror runs one way only: writing
     * userDetails directly leaves userProfile unchanged.
     */
    var userProfile: GetUserProfileResponse = GetUserProfileResponse()
        set(value) {
            field = value
            userDetails = value
        }

    /** The same profile under the name the Java screens read; set only through userProfile. */
    @JvmField
    var userDetails: GetUserProfileResponse = userProfile


    /**
     * Clears every key in the shared preferences file, not only session keys; apply() writes to
     * disk asynchronously, so the call returns before the write finishes.
     */
    fun logout() {
        preferences.sharedPreferences.edit().clear().apply()
        // From here on, user-scoped requests carry the empty User's id and token rather than the
        // previous session's.
        user = User()
    }

    /*
    * Documents attached by the user
    * */
    suspend fun getAttachedDocuments(getAttachedDocumentsRequest: GetAttachedDocumentsRequest): Result<ArrayList<AttachedDocumentsResponse>> {
        // These four fields are overwritten with fixed values, so anything the caller put in them
        // is ignored. Unlike most methods here, no user id or token is added.
        getAttachedDocumentsRequest.MethodName = "MFGetAttachedDocuments"
        getAttachedDocumentsRequest.DOC_NAME = "%"
        getAttachedDocumentsRequest.APPLICATION_TYPE = "8"
        getAttachedDocumentsRequest.DOC_TYPE_ID = 1
        return safeApiCall { apiService.getAttachedDocuments(getAttachedDocumentsRequest) }
    }


    /* API Call Utils ==================================================================================
    * Return Output of a service call only if success and map it to the required data type
    * */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> safeApiCall(
        call: suspend () -> Response<APIResponse<T>>
    ): Result<T> = withContext(Dispatchers.IO) {
        // The envelope's ERROR_CODE rules of app.network.safeApiCall decide the result (session
        // expiry, maintenance, server errors); network failures also come back as a Failure.
        app.network.safeApiCall { call() as Response<APIResponse<Any>> } as Result<T>
    }


    suspend fun uploadAsMultipart(
        multipartRequest: DocumentUploadRequestPart,
        type: String,
        isTraveller: Boolean,
    ): Result<ArrayList<DocumentUploadResponse>> {
        // String templates turn a null into the text "null", so USER_ID and Token are never null
        // after this point and the later USER_ID!! checks cannot fail.
        multipartRequest.USER_ID = "${user.userId}"
        multipartRequest.Token = "${user.token}"

        // Keys are multipart form-field names, and each value becomes a text/plain part. type
        // picks the set of fields: "0" and "1" are document uploads, "2" is PDF creation. Any
        // other value sets no MethodName and sends only METHOD_TYPE alongside the file.
        val map: HashMap<String, RequestBody> = HashMap<String, RequestBody>()

        when (type) {
            "0" -> {
                multipartRequest.MethodName = "MFSwiftDocUpload"
                map["MethodName"] = toRequestBody(multipartRequest.MethodName!!)
                // DOC_TYPE and FILE_TYPE must be set by the caller; !! throws NullPointerException
                // before any request is sent.
                map["DOC_TYPE"] = toRequestBody(multipartRequest.DOC_TYPE!!)
                map["USER_ID"] = toRequestBody(multipartRequest.USER_ID!!)
                // Reads user.token directly rather than the templated copy, so a null token throws
                // here instead of being sent as "null".
                map["Token"] = toRequestBody(user.token!!)
                map["FILE_TYPE"] = toRequestBody(multipartRequest.FILE_TYPE!!)
                // A null TRAVELER_ID or TRAVELER_TYPE is sent as the text "null", not left out.
                map["TRAVELER_ID"] = toRequestBody("${multipartRequest.TRAVELER_ID}")
                map["TRAVELER_TYPE"] = toRequestBody("${multipartRequest.TRAVELER_TYPE}")
            }
            "1" -> {
                multipartRequest.MethodName = "MFDocumentUpload"
                map["ID"] = toRequestBody("${multipartRequest.ID}")
                map["USER_ID"] = toRequestBody(multipartRequest.USER_ID!!)
                // For this type the DOC_TYPE field is filled from TYPE, not from DOC_TYPE as in
                // type "0".
                map["DOC_TYPE"] = toRequestBody(multipartRequest.TYPE!!)
                map["Token"] = toRequestBody(user.token!!)
                // For a traveller the document is filed under the request's ID; otherwise under
                // the user's own id.
                if (isTraveller) map["TRAVELER_ID"] = toRequestBody("${multipartRequest.ID}") else {
                    map["TRAVELER_ID"] = toRequestBody(multipartRequest.USER_ID!!)
                }
                map["MethodName"] = toRequestBody(multipartRequest.MethodName!!)
                map["FILE_TYPE"] = toRequestBody(multipartRequest.FILE_TYPE!!)
                // The user-type, client and KYC identifier fields are all templated, so any that
                // are unset go out as "null" text.
                map["USER_TYPE"] = toRequestBody("${multipartRequest.USER_TYPE}")
                map["CLIENT_ID"] = toRequestBody("${multipartRequest.CLIENT_ID}")
                map["CLIENT_KYC_ID_PAN"] = toRequestBody("${multipartRequest.CLIENT_KYC_ID_PAN}")
                map["CLIENT_KYC_ID_PASSPORT"] =
                    toRequestBody("${multipartRequest.CLIENT_KYC_ID_PASSPORT}")
                map["CLIENT_KYC_ID_AADHAR"] =
                    toRequestBody("${multipartRequest.CLIENT_KYC_ID_AADHAR}")
                map["CLIENT_KYC_ID_VOTER_ID"] =
                    toRequestBody("${multipartRequest.CLIENT_KYC_ID_VOTER_ID}")
                map["CLIENT_KYC_ID_DRIVING_LICENSE"] =
                    toRequestBody("${multipartRequest.CLIENT_KYC_ID_DRIVING_LICENSE}")
                map["PRIVILEGE_CARD_NO"] =
                    toRequestBody("${multipartRequest.PRIVILEGE_CARD_NO}")
            }
            "2" -> { // Pdf
                multipartRequest.MethodName = "CreatePDF"
                map["MethodName"] = toRequestBody(multipartRequest.MethodName!!)
                map["Token"] = toRequestBody(user.token!!)
                map["TRAVELER_ID"] = toRequestBody("${multipartRequest.USER_ID}")
                map["TRAVELER_TYPE"] = toRequestBody("${multipartRequest.TRAVELER_TYPE}")
                // ORDER_ID is the one PDF field the caller must supply; a null value throws before
                // the upload.
                map["ORDER_ID"] = toRequestBody(multipartRequest.ORDER_ID!!)
                map["TRAVELER_ID"] = toRequestBody(multipartRequest.USER_ID!!)
                map["USER_ID"] = toRequestBody(multipartRequest.USER_ID!!)
            }
        }
        // Added for every type, including unrecognised ones, and carries the raw type string.
        map["METHOD_TYPE"] = toRequestBody(type)

        val requestBody = multipartRequest.IMG!!.asRequestBody("*/*".toMediaTypeOrNull())

        // The file goes in a part named "IMG", with the file's own name as its filename.
        val imagePart = MultipartBody.Part.createFormData(
            "IMG",
            multipartRequest.IMG!!.name,
            requestBody
        )

        return safeApiCall {
            apiServiceUpload.multipleFileUpload(
                map,
                imagePart
            )
        }
    }

    /**
     * The call inside has a receiver and a media-type argument, so it resolves to OkHttp's String
     * extension, not to this method.
     */
    fun toRequestBody(stringData: String): RequestBody {
        return stringData.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    suspend fun deleteDocuments(
        getAttachedDocumentsRequest: DeleteDocsRequest
    ): Result<ArrayList<GeneralResponse>> {
        // Identity fields come from the current user, replacing any values the caller set.
        getAttachedDocumentsRequest.MethodName = "MFDeleteFileUpload"
        getAttachedDocumentsRequest.USER_ID = user.userId
        getAttachedDocumentsRequest.Token = user.token
        return safeApiCall { apiService.deleteDocuments(getAttachedDocumentsRequest) }
    }

    suspend fun getBeneficiariesList(
        getBeneficiaryRequest: GetBeneficiaryRequest
    ): Result<ArrayList<BeneficiaryListResponse>> {
        // Token and USER_ID are taken from user on each call, so the result depends on who is
        // signed in at that moment.
        getBeneficiaryRequest.Token = user.token
        getBeneficiaryRequest.USER_ID = user.userId
        getBeneficiaryRequest.MethodName = "MFGetBeneficiaryDetails"
        return safeApiCall { apiService.getBeneficiaries(getBeneficiaryRequest) }
    }

    suspend fun getBranchesByPin(
        getBranchesRequest: GetBranchesRequest
    ): Result<ArrayList<GetBranchListData>> {
        // Only MethodName is set. Branch, currency, district and state lookups send no user id or
        // token, so the caller supplies every other field.
        getBranchesRequest.MethodName = "MFGetBranches"
        return safeApiCall { apiService.getBranchesByPin(getBranchesRequest) }
    }

    suspend fun getCurrencyList(bodyParams: GetCurrencyRequest): Result<ArrayList<GetCurrencyResponse>> {
        bodyParams.MethodName = "MFGetCurrencies"
        return safeApiCall { apiService.getCurrencyList(bodyParams) }
    }

    suspend fun getCustomerProfile(
        bodyParams: GetUserProfileRequest
    ): Result<ArrayList<GetUserProfileResponse>> {
        bodyParams.Token = user.token
        // Templated, so before sign-in the id is sent as "null" text rather than as a missing
        // field.
        bodyParams.USER_ID = "${user.userId}"
        bodyParams.MethodName = "MFGetProfile"
        return safeApiCall { apiService.getCustomerProfile(bodyParams) }
    }

    suspend fun getDistricts(
        getBodyParams: DistrictRequest
    ): Result<ArrayList<DistrictResponse>> {
        getBodyParams.MethodName = "MFGetDistricts"
        return safeApiCall { apiService.getDistricts(getBodyParams) }
    }

    suspend fun getSavedAddress(
        getAddressRequest: GetAddressRequest
    ): Result<ArrayList<AddressListData>> {
        // Saved addresses are scoped to the current user by overwriting USER_ID and Token.
        getAddressRequest.MethodName = "MFGetSavedAddresses"
        getAddressRequest.USER_ID = "${user.userId}"
        getAddressRequest.Token = user.token
        return safeApiCall { apiService.getSavedAddress(getAddressRequest) }
    }

    suspend fun getStates(
        getBodyParams: StatesRequest
    ): Result<ArrayList<StateResponse>> {
        getBodyParams.MethodName = "MFGetStates"
        return safeApiCall { apiService.getStates(getBodyParams) }
    }

    suspend fun getTransactionLimit(
        getBodyParams: GetTransactionLimitRequest
    ): Result<ArrayList<TransactionLimitData>> {
        // The limit requested is always the current user's, whatever USER_ID the caller put in the
        // request.
        getBodyParams.MethodName = "MFGetCustomerTransLimit"
        getBodyParams.USER_ID = "${user.userId}"
        getBodyParams.Token = user.token
        return safeApiCall { apiService.getTransactionLimit(getBodyParams) }
    }

    suspend fun getTravellersList(
        getTravellerListRequest: GetTravellerListRequest
    ): Result<ArrayList<GetTravellersListResponse>> {
        // Token, USER_ID and MethodName are set before the call; the caller's request object is
        // changed in place and keeps these values afterwards.
        getTravellerListRequest.Token = user.token
        getTravellerListRequest.USER_ID = "${user.userId}"
        getTravellerListRequest.MethodName = "MFGetTravellers"
        return safeApiCall { apiService.getTravellers(getTravellerListRequest) }
    }

    suspend fun retrieveTransactionCount(
        getTransactionCount: TransactionCountRequest
    ): Result<ArrayList<TransactionCountResponse>> {
        // Sets Token but not USER_ID, so any user identifier this count needs must already be in
        // the request.
        getTransactionCount.Token = user.token
        getTransactionCount.MethodName = "MFCustomerTransactionCount"
        return safeApiCall { apiService.getTransCount(getTransactionCount) }
    }

    suspend fun saveBeneficiary(
        saveBeneficiaryRequest: SaveBeneficiaryRequest
    ): Result<ArrayList<GeneralResponse>> {
        saveBeneficiaryRequest.Token = user.token
        saveBeneficiaryRequest.USER_ID = user.userId
        // Save, edit and delete share one MethodName; which of them happens depends on the fields
        // the caller set in the request.
        saveBeneficiaryRequest.MethodName = "MFSBeneficiarySaveEditDelete"
        return safeApiCall { apiService.saveBeneficiary(saveBeneficiaryRequest) }
    }

    suspend fun saveNewAddress(
        saveAddressRequest: SaveAddressRequest
    ): Result<ArrayList<GeneralResponse>> {
        saveAddressRequest.MethodName = "MFSaveAddress"
        saveAddressRequest.USER_ID = "${user.userId}"
        saveAddressRequest.Token = user.token
        return safeApiCall { apiService.saveNewAddress(saveAddressRequest) }
    }

    suspend fun saveSwiftTransaction(
        saveSwiftTransactionRequest: SwiftTransferSaveRequest
    ): Result<ArrayList<SaveTransactionResponse>> {
        // Swift transfer saves return the same SaveTransactionResponse list as saveTransaction but
        // go to a separate backend method.
        saveSwiftTransactionRequest.MethodName = "MFSwiftTransferSave"
        saveSwiftTransactionRequest.USER_ID = "${user.userId}"
        saveSwiftTransactionRequest.Token = user.token
        return safeApiCall { apiService.saveSwiftTransaction(saveSwiftTransactionRequest) }
    }

    suspend fun saveTransaction(
        getOrderId: SaveTransactionRequest
    ): Result<ArrayList<SaveTransactionResponse>> {
        getOrderId.MethodName = "MFSaveTransaction"
        // USER_ID is assigned as is, not through a template, so a null userId stays null here
        // instead of becoming "null" text.
        getOrderId.USER_ID = user.userId
        getOrderId.Token =user.token
        return safeApiCall { apiService.saveTransaction(getOrderId) }
    }

    suspend fun updatePGResponse(
        updatePGTypeRequest: UpdatePGTypeRequest
    ): Result<ArrayList<UpdatePGTypeResponse>> {
        // Sends the payment gateway update under the current user's id and token; the outcome
        // comes back as a Result via safeApiCall.
        updatePGTypeRequest.MethodName = "MFUpdatePGTypeForMobile"
        updatePGTypeRequest.USER_ID = "${user.userId}"
        updatePGTypeRequest.Token = user.token
        return safeApiCall { apiService.updatePGResponse(updatePGTypeRequest) }
    }



}
