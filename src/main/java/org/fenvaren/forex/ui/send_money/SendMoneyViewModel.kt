/*
 * Holds the state of the send-money flow: one shared request builder, lists behind pickers, the
 * uploaded and attached documents, and one LiveData per server call. Profile, beneficiary-list and
 * transaction-count calls are run by helper objects that are constructed with this view model and
 * then invoked, so they can read and write its fields directly. updatePGResponse turns a
 * payment-gateway outcome into a status code and posts the repository's answer to
 * pgTypeUpdateState. buildCustomerDocuments joins uploaded files to attached documents by document
 * type.
 */
package org.fenvaren.forex.ui.send_money

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.data.api.request.CustomerDocument
import org.fenvaren.forex.data.api.response.AttachedDocumentsResponse
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.fenvaren.forex.data.api.response.GetRelationshipResponse
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.api.response.SaveTransactionResponse
import org.fenvaren.forex.data.api.response.TransactionCountResponse
import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
import org.fenvaren.forex.data.model.DocUploadHelperModel
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder
import app.repository.UserRepository
import app.sendmoney.GetBeneficiariesListCoroutine
import app.sendmoney.GetCustomerProfileCoroutine
import app.sendmoney.GetTransactionCountCoroutine

class SendMoneyViewModel @Inject constructor(
    userRepository: UserRepository,
    inputValidator: InputValidator,
    @JvmField val resourcesProvider: ResourceStringProvider
) : ViewModel() {

    /**
     * Exposed as a field because the constructor parameter is not a property;
     * buildCustomerDocuments reads the current user id through it.
     */
    @JvmField val userRepository: UserRepository = userRepository
    @JvmField val userProfileState: MutableLiveData<Result<ArrayList<GetUserProfileResponse>>> = MutableLiveData<Result<ArrayList<GetUserProfileResponse>>>()

    /**
     * One builder instance for the whole flow. reqBuilder and transferDetails return this same
     * object, so a change made through any of the three names is seen through the others.
     */
    @JvmField val requestBuilder = SendMoneyRequestBuilder()

    /** requestBuilder under the names the payment screen's pay check and branch picker read. */
    @JvmField val reqBuilder: SendMoneyRequestBuilder = requestBuilder
    val transferDetails: SendMoneyRequestBuilder get() = requestBuilder
    @JvmField var orderDetails: OrderDetailsResponse = OrderDetailsResponse()

    @JvmField val beneficiaryListState: MutableLiveData<Result<ArrayList<BeneficiaryListResponse>>> =
        MutableLiveData<Result<ArrayList<BeneficiaryListResponse>>>()

    @JvmField var beneficiaries: ArrayList<BeneficiaryListResponse> =
        ArrayList<BeneficiaryListResponse>()

    @JvmField val transferPurposeState: MutableLiveData<Result<ArrayList<GetTransferPurposeResponse>>> =
        MutableLiveData<Result<ArrayList<GetTransferPurposeResponse>>>()

    @JvmField var transferPurposes: ArrayList<GetTransferPurposeResponse> =
        ArrayList<GetTransferPurposeResponse>()

    @JvmField var purposeLabels: ArrayList<String> =
        ArrayList<String>()

    @JvmField var purposeIds: ArrayList<Int> =
        ArrayList<Int>()

    @JvmField var nameLabels: ArrayList<String> =
        ArrayList<String>()

    @JvmField var idLabels: ArrayList<String> =
        ArrayList<String>()

    /**
     * Paired with ownerTypeCodes by position: "Beneficiary" goes with "1" and "Own" with "2".
     */
    @JvmField var ownerTypeLabels: ArrayList<String> =
        arrayListOf<String>("Beneficiary", "Own")

    @JvmField var ownerTypeCodes: ArrayList<String> =
        arrayListOf<String>("1", "2")

    /**
     * Paired with sourceCodes by position: "Own" goes with "1" and "Loan" with "2".
     */
    @JvmField var sourceLabels: ArrayList<String> =
        arrayListOf<String>("Own", "Loan")

    @JvmField var sourceCodes: ArrayList<String> =
        arrayListOf<String>("1", "2")

    /**
     * Both lists start empty.
     */
    @JvmField var extraLabels = ArrayList<String>()
    @JvmField var extraCodes = ArrayList<String>()

    @JvmField var relationships: ArrayList<GetRelationshipResponse> =
        ArrayList<GetRelationshipResponse>()

    @JvmField val relationshipState: MutableLiveData<Result<ArrayList<GetRelationshipResponse>>> =
        MutableLiveData<Result<ArrayList<GetRelationshipResponse>>>()

    @JvmField var saveTransactionCurrencies: ArrayList<SaveTransactionCurrencies> =
        ArrayList<SaveTransactionCurrencies>()

    @JvmField val currencyState: MutableLiveData<Result<ArrayList<GetCurrencyResponse>>> =
        MutableLiveData<Result<ArrayList<GetCurrencyResponse>>>()

    @JvmField val submitState: MutableLiveData<Result<Boolean>> = MutableLiveData<Result<Boolean>>()

    @JvmField val saveTransactionState: MutableLiveData<Result<ArrayList<SaveTransactionResponse>>> =
        MutableLiveData<Result<ArrayList<SaveTransactionResponse>>>()

    @JvmField val saveTransactionResetState: MutableLiveData<Result<ArrayList<SaveTransactionResponse>>> =
        MutableLiveData<Result<ArrayList<SaveTransactionResponse>>>()

    @JvmField val pgTypeUpdateState: MutableLiveData<Result<ArrayList<UpdatePGTypeResponse>>> = MutableLiveData<Result<ArrayList<UpdatePGTypeResponse>>>()

    @JvmField val transactionCountState: MutableLiveData<Result<ArrayList<TransactionCountResponse>>> =
        MutableLiveData<Result<ArrayList<TransactionCountResponse>>>()

    /**
     * The list object is fixed, and documents refers to the same instance. Adding to or removing
     * from it through either name therefore affects both, and buildCustomerDocuments sees the
     * result.
     */
    @JvmField val uploadedDocuments: ArrayList<DocUploadHelperModel> =
        ArrayList<DocUploadHelperModel>()

    /** uploadedDocuments under the name the payment screen's remove actions read. */
    @JvmField val documents: ArrayList<DocUploadHelperModel> = uploadedDocuments

    @JvmField val attachedDocumentsState: MutableLiveData<Result<ArrayList<AttachedDocumentsResponse>>> =
        MutableLiveData<Result<ArrayList<AttachedDocumentsResponse>>>()

    /**
     * A var, so it can be replaced; buildCustomerDocuments reads whatever list is held at the
     * moment it runs.
     */
    @JvmField var attachedDocuments: ArrayList<AttachedDocumentsResponse> =
        ArrayList<AttachedDocumentsResponse>()

    /**
     * Both save-related states go to Empty, the reset state first, so neither replays an old save
     * result to a new observer.
     */
    fun resetSaveTransactionState() {

        saveTransactionResetState.setValue(Result.Empty)
        saveTransactionState.setValue(Result.Empty)
    }

    /** The save result is consumed once the payment screen has shown it. */
    fun resetTransactionResult() = resetSaveTransactionState()

    /**
     * The helper is built with this view model and called through its invoke operator. Because the
     * function suspends, the caller's coroutine waits for the helper to finish.
     */
    suspend fun callApiGetCustomerProfile() = GetCustomerProfileCoroutine(this)()

    suspend fun callApiGetBeneficiariesList() = GetBeneficiariesListCoroutine(this)()

    /** The pending-SWIFT check before the transfer details: its result goes to transactionCountState. */
    fun callApiSubmitSendMoney() {
        // Returns at once. The helper runs in viewModelScope, so it is cancelled if the view model
        // is cleared before it completes.
        viewModelScope.launch { GetTransactionCountCoroutine(this@SendMoneyViewModel)() }
    }

    fun resetSubmitState() {

        submitState.setValue(Result.Empty)
    }

    /**
     * Only bankStatus decides the status, with case-sensitive matching: "SUCCESS" gives 2,
     * "FAILED" gives 3, and anything else, including null or "success", gives 5. The amounts and
     * ids are passed into the request as the caller supplied them.
     */
    fun updatePGResponse(
        paymentStatus: String?,
        bankStatus: String?,
        gateWayTransactionId: String,
        advanceAmount: String,
        total: String,
        gatewayReference: String,
        pgType: Int,
        onlineTransactionId: String
    ) {

        // Gateway result mapped to the status code sent to the server
        val status = when (bankStatus) {
            "SUCCESS" -> 2
            "FAILED" -> 3
            else -> 5
        }

        viewModelScope.launch {
            // Idle is posted before the request so observers see it while the update is pending.
            pgTypeUpdateState.setValue(Result.Idle)
            val request = UpdatePGTypeRequest(ONLE_TRANSACTION_ID = onlineTransactionId, GatewayTransId = gateWayTransactionId, STATUS = status, GATEWAY_REF_ID = gatewayReference, Amount = total, AdvAmount = advanceAmount, Payment_Type = pgType)

            // The repository call suspends, and its Result is posted to pgTypeUpdateState as
            // returned.
            val response = this@SendMoneyViewModel.userRepository.updatePGResponse(request)
            pgTypeUpdateState.setValue(response)
        }
    }

    companion object {
        // Pairs each uploaded file with the attached document of the same type
        @JvmStatic
        fun `buildCustomerDocuments`(viewModel: SendMoneyViewModel): ArrayList<CustomerDocument> {
            // Stays empty when there are no uploads, or when no upload matches an attached
            // document.
            val customerDocuments = ArrayList<CustomerDocument>()
            val uploadedDocuments = viewModel.uploadedDocuments

            if (uploadedDocuments.isNotEmpty()) {
                val size = uploadedDocuments.size
                for (index in 0 until size) {
                    // A null file name throws NullPointerException here. An empty name skips this
                    // upload without adding an entry.
                    val uploadedFileName = uploadedDocuments[index].nameOfUploadedFile!!
                    if (uploadedFileName.length > 0) {
                        val attachedDocuments = viewModel.attachedDocuments

                        val attachedSize = attachedDocuments.size
                        // Attached documents are scanned in list order for each upload with a
                        // non-empty file name.
                        for (attachedIndex in 0 until attachedSize) {
                            val docHdrId = attachedDocuments[attachedIndex].DOC_HDR_ID
                            val docType = uploadedDocuments[index].mDocType

                            // The match needs a non-null DOC_HDR_ID equal to the upload's
                            // mDocType. If the second and third attached entries both match, only
                            // the second is used, because of the break below.
                            if (docHdrId != null && docHdrId == docType) {
                                var docApplId = attachedDocuments[attachedIndex].DOC_APPL_ID
                                var userId = viewModel.userRepository.user.userId
                                // Each entry takes the current user's id, the matched entry's
                                // DOC_APPL_ID and DOC_HDR_ID, and the upload's file name. The
                                // values 0 and "1" are the same for every entry.
                                customerDocuments.add(
                                    CustomerDocument(
                                        userId,
                                        docApplId,
                                        0,
                                        uploadedDocuments[index].nameOfUploadedFile,
                                        attachedDocuments[attachedIndex].DOC_HDR_ID,
                                        "1"
                                    )
                                )
                                // Stops at the first match, so one upload yields at most one
                                // entry. Two uploads of the same type still each match the same
                                // attached entry, which gives two entries.
                                break
                            }
                        }
                    }
                }
            }

            // Entries follow the order of uploadedDocuments.
            return customerDocuments
        }
    }
}
