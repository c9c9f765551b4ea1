package org.fenvaren.forex.ui.buy_forex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import belberen.coroutines.getTransactionLimitResponse
import belberen.coroutines.TravelPurposeCoroutine
import belberen.coroutines.getCountryList
import belberen.coroutines.InitSaveTransactionCoroutine
import belberen.coroutines.InitSaveTransactionFragmentCoroutine
import org.fenvaren.forex.ui.buy_forex.itinerary.DropdownItem
import belberen.coroutines.getAttachedDocuments as loadAttachedDocuments
import android.content.Intent
import android.net.Uri
import belberen.coroutines.getCurrencyList as loadCurrencyList
import belberen.coroutines.getProductTypes as loadProductTypes
import kotlinx.coroutines.launch
import app.device.AmountFormatter
import app.device.InputValidator
import app.device.ResourceStringProvider
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import app.network.Result
import org.fenvaren.forex.data.api.request.DeleteDocsRequest
import org.fenvaren.forex.data.api.request.DeletedFileName
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.data.api.request.GetBranchesRequest
import org.fenvaren.forex.data.api.request.GetGSTRequest
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
import org.fenvaren.forex.data.api.response.AddressListData
import org.fenvaren.forex.data.api.response.AttachedDocumentsResponse
import org.fenvaren.forex.data.api.response.CountryListResponse
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GateWayChargesResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import org.fenvaren.forex.data.api.response.GetBranchListData
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetGSTData
import org.fenvaren.forex.data.api.response.GetPinCodeData
import org.fenvaren.forex.data.api.response.GetProductTypeResponse
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.api.response.PurposeCategoryResponse
import org.fenvaren.forex.data.api.response.SaveTransactionResponse
import org.fenvaren.forex.data.api.response.TransactionCountResponse
import org.fenvaren.forex.data.api.response.TransactionLimitData
import org.fenvaren.forex.data.api.response.TravelPurposeData
import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse
import org.fenvaren.forex.data.api.response.VerifyTCCResponse
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.data.model.TravelDocumentsData
import app.repository.GstDetailsContinuation
import app.repository.UserRepository
import app.coroutines.AppUtils

class BelbeRenViewModel @Inject constructor(
    val userRepository: UserRepository,
    val dataStore: InputValidator,
    val resourcesProvider: ResourceStringProvider,
    val appConfig: AmountFormatter
) : ViewModel() {

    var orderDetails: OrderDetailsResponse? = null
    var travellers: ArrayList<SaveTransactionTravellers> = arrayListOf()
    var savedTravellers: ArrayList<SaveTransactionTravellers> = arrayListOf()
    var pendingTravellers: ArrayList<SaveTransactionTravellers> = arrayListOf()
    @JvmField
    var travellerCurrencyGroups: ArrayList<SaveTransactionTravellers> = arrayListOf()
    var currencies: ArrayList<SaveTransactionCurrencies> = arrayListOf()
    var productTypes: ArrayList<GetProductTypeResponse> = arrayListOf()
    var productTypeNames: ArrayList<String> = arrayListOf()
    var purposeIds: ArrayList<String> = arrayListOf()
    /** The same list as [purposeIds], under the name the purpose dropdown's listener reads. */
    @JvmField
    val travelPurposeIdList: ArrayList<String> = purposeIds
    var travelPurposes: ArrayList<TravelPurposeData> = arrayListOf()
    var purposeNames: ArrayList<String> = arrayListOf()
    var countryCodes: ArrayList<String> = arrayListOf()
    var countryNames: ArrayList<String> = arrayListOf()
    var currencyCodes: ArrayList<String> = arrayListOf()
    var branches: ArrayList<GetBranchListData> = arrayListOf()
    @JvmField
    var addresses: ArrayList<AddressListData> = arrayListOf()
    var selectedPinCode = ""
    var branchName = ""
    @JvmField
    var totalAmount = "0"
    var payableAmount = "0"
    var selectedAmount = "0"
    var documentNames: ArrayList<String> = arrayListOf()
    var documentIds: ArrayList<String> = arrayListOf()
    var documentPaths: ArrayList<String> = arrayListOf()
    var currentPageIndex = 0
    var totalPageCount = 0
    var minAmount: String = "0"
    var maxAmount: String = "0"
    var isEdit = false
    var isActive = false
    var isNonKyc = false
    var isSubmitted = false
    var saveRequest = SaveTransactionRequest()
    var paymentMode = "1"
    var deliveryMode = "0"
    var gatewayId = ""
    var gatewayName = ""
    @JvmField
    var attachedDocuments: ArrayList<AttachedDocumentsResponse> = arrayListOf()
    var attachedDocumentIds: ArrayList<String> = arrayListOf()
    var travelDocuments: ArrayList<TravelDocumentsData> = arrayListOf()
    var documentTypes: ArrayList<String> = arrayListOf()
    var documentFileNames: ArrayList<String> = arrayListOf()
    var purposeCategories: ArrayList<PurposeCategoryResponse> = arrayListOf()

    val currenciesResult = MutableLiveData<Result<ArrayList<GetCurrencyResponse>>>()
    val productTypesResult = MutableLiveData<Result<ArrayList<GetProductTypeResponse>>>()
    val addressesResult = MutableLiveData<Result<ArrayList<AddressListData>>>()
    val deliveryAddressesResult = MutableLiveData<Result<ArrayList<AddressListData>>>()
    val travelPurposesResult = MutableLiveData<Result<ArrayList<TravelPurposeData>>>()
    val branchesByPinResult = MutableLiveData<Result<ArrayList<GetBranchListData>>>()
    val doorStepBranchesResult = MutableLiveData<Result<ArrayList<GetBranchListData>>>()
    val travellersResult = MutableLiveData<Result<ArrayList<GetTravellersListResponse>>>()
    val userProfileResult = MutableLiveData<Result<ArrayList<GetUserProfileResponse>>>()
    val gstResult = MutableLiveData<Result<ArrayList<GetGSTData>>>()
    val pinCodesResult = MutableLiveData<Result<ArrayList<GetPinCodeData>>>()
    val countriesResult = MutableLiveData<Result<ArrayList<CountryListResponse>>>()
    val transactionLimitsResult = MutableLiveData<Result<ArrayList<TransactionLimitData>>>()
    val saveTransactionResult = MutableLiveData<Result<ArrayList<SaveTransactionResponse>>>()
    val updateTransactionResult = MutableLiveData<Result<ArrayList<SaveTransactionResponse>>>()
    val gatewayChargesResult = MutableLiveData<Result<ArrayList<GateWayChargesResponse>>>()
    val verifyTccResult = MutableLiveData<Result<ArrayList<VerifyTCCResponse>>>()
    val validationResult = MutableLiveData<Result<Boolean>>()
    val pgTypeResult = MutableLiveData<Result<ArrayList<UpdatePGTypeResponse>>>()
    val documentUploadResult = MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>()
    /** The upload's answer under the name the travel documents' observer (UiResultHandler kind 24) resets. */
    val uploadState get() = documentUploadResult
    /** The stored names of the travel documents uploaded so far. */
    val uploadedFileNames: ArrayList<String> = arrayListOf()
    @JvmField
    val attachedDocumentsResult = MutableLiveData<Result<ArrayList<AttachedDocumentsResponse>>>()
    @JvmField
    val deleteDocumentResult = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    val pgStatusResult = MutableLiveData<Result<ArrayList<GeneralResponse>>>()
    val purposeCategoriesResult = MutableLiveData<Result<ArrayList<PurposeCategoryResponse>>>()
    val transactionCountResult = MutableLiveData<Result<ArrayList<TransactionCountResponse>>>()

    var isTravellersLoaded = false
    var isProfileLoaded = false
    var isInfoAcknowledged = false

    // region ── Summary (SummaryDetailsFragment) ──────────────────────────────────

    /** Set once the summary has built travelDocuments for this flow. */
    var isSummaryDetailsFetched = false
    /** Whether the last validation of the entered amount passed. */
    var isValidAmount = false
    /** The destination countries of the cart's travellers, one per traveller group. */
    var allCountries: ArrayList<DropdownItem> = arrayListOf()
    /** The minimum payment (5% of the total) the summary offers. */
    var handlingfee = 0.0
    /** The date the limits are checked for (yyyy-MM-dd); the departure date once one is picked. */
    val selectedDate: String get() = selectedPinCode
    /** The id of the saved order the payment status screen shows. */
    var transactionId = ""

    /** The amount to pay: the total the order details screen stored in roundedTotalAmount. */
    val grandTotal: Double?
        get() = roundedTotalAmount.toDouble()

    fun getSaveTransaction(): SaveTransactionRequest = saveRequest

    fun getCountries() {
        AppUtils.getViewModelScope(this).launch { getCountryList() }
    }

    /** The cart's GST (MFGetGST) on the request's total LC amount and handling charge, into gstResult. */
    fun getTransactionGST(request: SaveTransactionRequest) {
        val lcTotal = travellerCurrencyGroups.sumOf { group -> group.CURRENCIES!!.sumOf { it.LC_AMOUNT!!.toDouble() } }
        val handlingCharge = travellerCurrencyGroups.firstOrNull()?.HANDLING_CHARGE_AMT ?: 0
        val clientId = travellerCurrencyGroups.firstOrNull()?.CLIENT_ID.takeUnless { it.isNullOrEmpty() } ?: "0"
        val gstRequest = GetGSTRequest(RemittanceType = request.CURRENCY_TYPE, amount = lcTotal.toString(),
            handlingCharge = handlingCharge.toDouble().toString(), isHandlingChargeEnabled = "0",
            portalTransType = request.CURRENCY_TYPE.toString(), clientID = clientId, PurposeId = request.PURPOSE_ID?.toIntOrNull() ?: 0)
        getGstDetails(gstRequest)
    }

    /** Saves [request] as the order (MFSaveTransaction); the reply goes to updateTransactionResult. */
    fun updateTransaction(request: SaveTransactionRequest) {
        saveRequest = request
        AppUtils.getViewModelScope(this).launch { InitSaveTransactionFragmentCoroutine(this@BelbeRenViewModel).run() }
    }

    /** Saves the order for paying at the branch; the reply goes to saveTransactionResult. */
    fun initSaveTransaction() {
        AppUtils.getViewModelScope(this).launch { InitSaveTransactionCoroutine(this@BelbeRenViewModel).run() }
    }

    /**
     * Asks for the first traveller's limits (MFGetCustomerTransLimit) for the request's purpose, into
     * transactionLimitsResult. The limit request carries no date: the year's limits are counted up
     * to the day of the request whatever [date] the travel starts.
     */
    fun getTransactionLimits(request: SaveTransactionRequest, date: String) {
        saveRequest = request
        val traveller = travellerCurrencyGroups.firstOrNull() ?: return
        AppUtils.getViewModelScope(this).launch { getTransactionLimitResponse(traveller, request.PURPOSE_ID ?: "", "1") }
    }

    /** Whether every traveller's LC amounts stay within the per-person limit of the request's product. */
    fun getTransactionLimits(request: SaveTransactionRequest): Boolean =
        travellerCurrencyGroups.all { group ->
            isWithinLimit(group.CURRENCIES!!.sumOf { it.LC_AMOUNT!!.toDouble() }, request.CURRENCY_TYPE == 1)
        }

    // endregion

    var totalThreshold = 0.0
    var maxCurrencyEnabledAmount = 0.0
    var maxCardEnabledAmount = 0.0

    /**
     * This is read from saveRequest each time, so replacing saveRequest changes the charge
     * calculateTotalAmount applies.
     */
    val deliveryType get() = saveRequest.DELIVERY_TYPE
    /**
     * Type 2 waives the door charge once bdQty reaches MIN_FREE_DELIVERY. With a threshold of
     * 5000, 3000 pays HANDLING_CHARGE_DOOR and 6000 pays 0. Every other type, including null, pays
     * HANDLING_CHARGE_BRANCH. The result is null whenever the chosen config charge is null.
     */
    fun calculateDeliveryCharge(bdQty: Double): Double? {
        return when (deliveryType) {
            2 -> {
                // A missing threshold becomes 0.0, so the door charge applies only to a negative
                // bdQty.
                val minFreeDelivery = userRepository.configValues.MIN_FREE_DELIVERY ?: 0.0
                if (bdQty < minFreeDelivery) userRepository.configValues.HANDLING_CHARGE_DOOR else 0.0
            }

            0, 1, null -> userRepository.configValues.HANDLING_CHARGE_BRANCH
            else -> userRepository.configValues.HANDLING_CHARGE_BRANCH
        }
    }
    // region ── Limit check ────────────────────────────────────────────────────────

    fun isWithinLimit(totalAmountINR: Double, isCurrency: Boolean): Boolean {
        // The per-person cap is converted to INR by the matching rate. A cap of 3000 at a rate of
        // 83.0 allows up to 249000 INR, so 250000 fails. Any exception, such as a null cap, counts
        // as over the limit.
        return try {
            val maxPerPerson = if (isCurrency) {
                userRepository.configValues.MAX_PER_PERSON_CURRENCY!! *
                        userRepository.configValues.indianCurrencyRateForCurrency
            } else {
                userRepository.configValues.MAX_PER_PERSON_CARDS!! *
                        userRepository.configValues.indianCurrencyRateForCard
            }
            // The comparison is inclusive, so an amount exactly at the cap passes.
            totalAmountINR <= maxPerPerson
        } catch (e: Exception) {
            false
        }
    }

    // endregion

    fun updateExchangeRates(currencyRate: Double, cardRate: Double, swiftRate: Double) {
        // isWithinLimit multiplies by these rates, so they must be set before any limit check. The
        // config is assigned back so the repository's setter sees the change.
        val configValues: GetConfigValuesResponse = userRepository.configValues
        configValues.indianCurrencyRateForCard = cardRate
        configValues.indianCurrencyRateForCurrency = currencyRate
        configValues.indianCurrencyRateForSwift = swiftRate
        userRepository.configValues = configValues
    }

    // region ── Upload additional document ────────────────────────────────────────

    fun additionalDocUpload(
        docType        : String,
        docName        : String,
        fileType       : String,
        currentPageInd : Int,
        totalPageCount : Int,
        documentSubType: File
    ) {
        AppUtils.getViewModelScope(this).launch {
            // Idle is posted before each call so observers can tell a new request from the
            // previous result. The same pattern is used by the other launchers here.
            documentUploadResult.value = Result.Idle

            // DOC_TYPE is filled from docType and FILE_TYPE from fileType.
            val requestPart = DocumentUploadRequestPart(
                FILE_TYPE = fileType,
                DOC_TYPE  = docType,
                IMG       = documentSubType
            )

            // The upload is sent as type "0" (MFSwiftDocUpload) with traveller id 0, so it is not
            // tied to any traveller.
            documentUploadResult.value = userRepository.uploadAsMultipart(
                multipartRequest = requestPart,
                type = "0",
                isTraveller = false
            )
        }
    }
    // endregion

    fun deleteDocument(id: String) {
        // The server takes a list of names, so the single id is wrapped in a one-item list.
        val delRequest: ArrayList<DeletedFileName> =
            arrayListOf()
        delRequest.add(DeletedFileName(id))
        AppUtils.getViewModelScope(this).launch {
            deleteDocumentResult.value = Result.Idle
            deleteDocumentResult.value =
                userRepository.deleteDocuments(DeleteDocsRequest(DELETED_FILE_NAME = delRequest))
        }
    }

    fun getBranchesByPin(pinCode: String) {
        AppUtils.getViewModelScope(this).launch {
            branchesByPinResult.value = Result.Idle
            branchesByPinResult.value = userRepository.getBranchesByPin(GetBranchesRequest(PINCODE = pinCode))
        }
    }

    /**
     * This is the same request as getBranchesByPin, but the result goes to its own LiveData so
     * door-step observers and branch-pickup observers do not receive each other's results.
     */
    fun getBranchesByPinForDoorStepDelivery(pinCode: String) {
        AppUtils.getViewModelScope(this).launch {
            doorStepBranchesResult.value = Result.Idle
            doorStepBranchesResult.value = userRepository.getBranchesByPin(GetBranchesRequest(PINCODE = pinCode))
        }
    }

    /**
     * Amount fields start at zero. Null rates from the response become 0.0 and null text becomes
     * an empty string, so the result never carries nulls for these fields.
     */
    fun toSaveTransactionCurrencies(response: GetCurrencyResponse): SaveTransactionCurrencies {
        return SaveTransactionCurrencies(
            "0.0",
            0.0,
            "0.0",
            response.CURRENCY_ID,
            0,
            0.0,
            0,
            0,
            "0.00",
            0.0,
            0.0,
            CARD_BC_EXCHNGE_RATE = response.CARD_BC_EXCHNGE_RATE ?: 0.0,
            CARD_DEALING_ROOM_RATE = response.CARD_DEALING_ROOM_RATE ?: 0.0,
            CARD_EXCHNGE_RATE_ID = response.CARD_EXCHNGE_RATE_ID ?: 0.0,
            CARD_MAX_RATE = response.CARD_MAX_RATE ?: 0.0,
            CARD_REALIZATION_RATE = response.CARD_REALIZATION_RATE ?: 0.0,
            CURRENCY_BC_EXCHNGE_RATE = response.CURRENCY_BC_EXCHNGE_RATE ?: 0.0,
            CURRENCY_CODE = response.CURRENCY_CODE ?: "",
            CURRENCY_DEALING_ROOM_RATE = response.CURRENCY_DEALING_ROOM_RATE ?: 0.0,
            CURRENCY_EXCHNGE_RATE_ID = response.CURRENCY_EXCHNGE_RATE_ID ?: 0.0,
            CURRENCY_MAX_RATE = response.CURRENCY_MAX_RATE ?: 0.0,
            CURRENCY_NAME = response.CURRENCY_NAME ?: "",
            CURRENCY_REALIZATION_RATE = response.CURRENCY_REALIZATION_RATE ?: 0.0,
            ISO_CODE2 = response.ISO_CODE2 ?: "",
            SWIFT_BC_EXCHNGE_RATE = response.SWIFT_BC_EXCHNGE_RATE ?: 0.0,
            SWIFT_DEALING_ROOM_RATE = response.SWIFT_DEALING_ROOM_RATE ?: 0.0,
            SWIFT_EXCHNGE_RATE_ID = response.SWIFT_EXCHNGE_RATE_ID ?: 0.0,
            SWIFT_MAX_RATE = response.SWIFT_MAX_RATE ?: 0.0,
            SWIFT_REALIZATION_RATE = response.SWIFT_REALIZATION_RATE ?: 0.0,
            CONVERSION_MODE = response.CONVERSION_MODE ?: 0.0,
        )
    }

    fun getGstDetails(request: GetGSTRequest) {
        AppUtils.getViewModelScope(this).launch {
            gstResult.value = Result.Idle
            // The caller's request object is changed in place: the method name, user id and token
            // always overwrite whatever it held.
            request.MethodName = "MFGetGST"
            request.USER_ID = userRepository.user.userId.toString()
            request.Token = userRepository.user.token
            gstResult.value = userRepository.safeApiCall(GstDetailsContinuation(userRepository,request))
        }
    }

    /**
     * Sums every currency's LC_AMOUNT across all groups and adds the delivery charge once, using
     * amount as the free-delivery basis. After each group its GST is added and the running total
     * rounded. For example, group one with 1000 plus a charge of 100 and GST 18 gives 1118, and
     * group two with 500 and GST 9 gives 1627. A null CURRENCIES, LC_AMOUNT, GST or charge, or an
     * LC_AMOUNT that is not numeric, throws.
     */
    fun calculateTotalAmount(amount: Double): Double {
        var total = 0.0
        // The handling charge is added only once for the whole order
        var isDeliveryCalculated = false

        for (i in 0 until travellerCurrencyGroups.size) {
            val currencyList = travellerCurrencyGroups[i].CURRENCIES
            for (j in 0 until currencyList!!.size) {
                total += travellerCurrencyGroups[i].CURRENCIES!![j].LC_AMOUNT!!.toDouble()

                // The charge is added on the first currency seen, so if no group has currencies,
                // no charge is added, though each group's GST still is.
                if (!isDeliveryCalculated) {
                    total += calculateDeliveryCharge(bdQty = amount)!!
                    isDeliveryCalculated = true
                }
            }
            // Rounding runs on the cumulative total after each group, not once at the end.
            total = kotlin.math.round(travellerCurrencyGroups[i].GST!!.toDouble() + total)
        }

        return total
    }

    fun updateTravellerPurpose(travellerData: SaveTransactionTravellers, purposeId: String) {
        // The purpose is applied through the limit lookup continuation, which receives this view
        // model and the traveller.
        AppUtils.getViewModelScope(this).launch {
            getTransactionLimitResponse(travellerData, purposeId, "1")
        }
    }

    // region ── Empty resets ───────────────────────────────────────────────────────

    fun resetCurrencies()   { currenciesResult.value = Result.Empty }
    /**
     * Empty is distinct from the Idle posted before calls, so observers can clear the screen
     * without treating it as a request in progress.
     */
    fun resetGstDetails()   { gstResult.value        = Result.Empty }
    fun resetPgStatus() { pgStatusResult.value = Result.Empty }

    // endregion

    fun updatePGResponse(
        pgTID                   : String,
        pgTStatus               : String,
        gateWayTransactionId    : String,
        GATEWAY_RESPONSE_CODE   : String,
        GATEWAY_RESPONSE_MESSAGE: String,
        gatewayReference        : String,
        pgType                  : Int,
        onlineTransactionId     : String,
    ) {
        // Maps the gateway status text to the status id sent to the server
        val status = when (pgTStatus) {
            "SUCCESS" -> 2
            "FAILED"  -> 3
            else      -> 5
        }
        // The status match is exact and case-sensitive, so any other text, including a lower-case
        // "success", is sent as 5.
        AppUtils.getViewModelScope(this).launch {
            pgTypeResult.value = Result.Idle
            // The gateway transaction id goes to GatewayTransId and gatewayReference to
            // GATEWAY_REF_ID.
            pgTypeResult.value = userRepository.updatePGResponse(
                UpdatePGTypeRequest(
                    STATUS = status,
                    ONLE_TRANSACTION_ID     = onlineTransactionId,
                    GatewayTransId          = gateWayTransactionId,
                    GATEWAY_REF_ID          = gatewayReference,
                    Payment_Type            = pgType
                )
            )
        }
    }

    // region ── Travel documents (visa and ticket copies) ──────────────────────────

    /** How the visa and the ticket copy were picked: 1 an image, 2 a PDF; 0 before a pick. */
    var visaPickType = 0
    var ticketPickType = 0

    /** Loads the document types (MFGetAttachedDocuments) into attachedDocumentsResult. */
    fun getAttachedDocuments() {
        AppUtils.getViewModelScope(this).launch { loadAttachedDocuments() }
    }

    /**
     * Uploads a picked visa (chosenDocument 1) or ticket (2) copy as MFSwiftDocUpload; the stored
     * file name comes back through documentUploadResult. The file type is how it was picked.
     */
    fun uploadTravelDocument(chosenDocument: Int, file: File) {
        val isVisa = chosenDocument == 1
        additionalDocUpload(
            docType = if (isVisa) VISA_DOC_HDR_ID else TICKET_DOC_HDR_ID,
            docName = file.name,
            fileType = (if (isVisa) visaPickType else ticketPickType).toString(),
            currentPageInd = 0,
            totalPageCount = 1,
            documentSubType = file
        )
    }

    /** Opens an uploaded document, served under the config's IMAGE_URL, in a viewer. */
    fun openServerDocument(fileName: String?) {
        val url = userRepository.configValues.IMAGE_URL + fileName
        resourcesProvider.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    // endregion

    companion object {
        /** Document header ids the order's documents are filed under (see SummaryDetailsFragment). */
        const val VISA_DOC_HDR_ID = "4"
        const val TICKET_DOC_HDR_ID = "3"
    }
    // region ── Cart (BelbeRenFragment) ───────────────────────────────────────────

    /** The currencies the cart's picker offers, refilled from each currency list. */
    var currencyList: ArrayList<SaveTransactionCurrencies> = arrayListOf()
    /** Positions of the product tabs: currency notes and forex card. */
    val DEFAULT_VALUE = 0
    val CART_VALUE = 1
    /** Entry amounts that checking the cart out (BelbeRenCheckoutAction) clears. */
    @JvmField
    var foreignAmount = "0"
    @JvmField
    var inrAmount = "0"

    fun getProductTypes() {
        AppUtils.getViewModelScope(this).launch { loadProductTypes() }
    }

    fun getCurrencies() {
        AppUtils.getViewModelScope(this).launch { loadCurrencyList() }
    }

    /** Empties the cart handed on to the delivery screen. */
    fun resetCart() {
        travellerCurrencyGroups.clear()
    }

    // endregion

    // region ── Order details (BelbeRenOrderDetailsFragment) ─────────────────────

    init {
        // The order details screen lists the branches of a PIN code from branches, so they are
        // stored before the screen hears of the result.
        branchesByPinResult.observeForever { result -> (result as? Result.Success)?.let { branches = it.value } }
    }

    /** The order total with its charges, rounded to whole rupees, as the order details screen shows it. */
    @JvmField
    var roundedTotalAmount = 0
    /** The id of the customer's own (type 1) saved address. */
    @JvmField
    var defaultAddressId = "0"

    /**
     * The order details' results and lists under the names its observers (OrderStatusObserver,
     * PinCodeAndPurposeObserver, DeliveryStateObserver) read them by.
     */
    @JvmField
    val verifyCardResult = verifyTccResult
    @JvmField
    val pinCodeResult = pinCodesResult
    @JvmField
    val getDoorStepBranchesResult = doorStepBranchesResult
    @JvmField
    val purposeResult = travelPurposesResult
    @JvmField
    val branchResult = branchesByPinResult
    @JvmField
    val subPurposeResult = purposeCategoriesResult
    @JvmField
    var purposeList: ArrayList<TravelPurposeData> = travelPurposes
    @JvmField
    var branchList: ArrayList<GetBranchListData> = branches
    @JvmField
    var subPurposeList: ArrayList<PurposeCategoryResponse> = purposeCategories
    /** The PIN codes offered for the typed digits, and the branch (org unit) of each. */
    @JvmField
    val pinCodeList: ArrayList<String> = arrayListOf()
    @JvmField
    val orgUnitIdList: ArrayList<String> = arrayListOf()

    /** The picked delivery date (MM/dd/yyyy), kept in totalAmount, where the order details' Continue reads it. */
    fun setTravelDate(date: String) {
        totalAmount = date
    }

    /** Loads the travel purposes into travelPurposesResult (MFGetTravelPurposes). */
    suspend fun getTravelPurposeDetails() {
        TravelPurposeCoroutine(this).run()
    }

    // endregion
}
