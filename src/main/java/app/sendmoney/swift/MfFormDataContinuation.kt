/*
 * Builds the MF form download request from the user profile and the send-money builder's
 * beneficiary, purpose and currency, then publishes the result of safeApiCall on mfFormLiveData.
 * Unlike the sibling flows it publishes no Idle state first.
 */
package app.sendmoney.swift

import app.coroutines.AppUtils.capitalize
import app.coroutines.AppUtils.capitalizeWords
import kotlin.jvm.internal.Ref
import org.fenvaren.forex.data.api.request.GetMFFormRequest
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel
import app.repository.MfFormDownloadContinuation

class MfFormDataContinuation(private val swiftPaymentViewModel: SwiftPaymentViewModel,
                                    private val bankPk: Int,
                                    private val mRequestBuilder: SendMoneyRequestBuilder,
                                    private val travellerId: Ref.ObjectRef<String>) {

    suspend operator fun invoke()
    = with(swiftPaymentViewModel) {
        val userRepository = this.userRepository
        val userProfile = userRepository.userProfile

        // Joins the five capitalized address fields with bare commas, in the order of the two
        // address lines, city, district and state; a null in any of them throws
        // NullPointerException.
        val address = "${capitalize(userProfile.ADDRESS_1!!)},${capitalize(userProfile.ADDRESS_2!!)}," +
            "${capitalize(userProfile.CITY!!)},${capitalize(userProfile.DISTRICT!!)},${capitalize(userProfile.STATE!!)}"

        val bankId = bankPk.toString()
        // Account number, IBAN, sort code and SWIFT code may stay null and are passed on as such,
        // while the beneficiary name, bank and bank address fields must be present.
        val accountNumber = mRequestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ACCOUNT_NUM
        val bankName = capitalize(mRequestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK!!)
        val bankAddress = "${capitalize(mRequestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS1!!)}, " +
            capitalize(mRequestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS2!!)
        val beneficiaryName = capitalizeWords(mRequestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_NAME!!)
        // travellerId is a shared ref, so whatever element holds when invoke runs, not at
        // construction, goes into CURRENCY_TYPE.
        val beneficiaryAddress = travellerId.element
        val iban = mRequestBuilder.SELECTED_BENEFICIARY?.IBAN_NUMBER
        val clientName = capitalizeWords(userProfile.DISPLAY_NAME!!)
        val purposeOfRemittance = capitalize(mRequestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_NAME!!)
        val sortCode = mRequestBuilder.SELECTED_BENEFICIARY?.SORT_CODE
        val swiftCode = mRequestBuilder.SELECTED_BENEFICIARY?.SWIFT_CODE
        val panNumber = userProfile.PAN_NUMBER
        val currencyCode = mRequestBuilder.SELECTED_CURRENCY?.CURRENCY_CODE
        val inrAmount = mRequestBuilder.AMOUNT_IN_FC

        var clientId = userProfile.CLIENT_ID

        // A blank client id is sent as "0"
        try {
            // A null CLIENT_ID makes !! throw, which the empty catch swallows, so the id stays
            // null; only blank text such as "  " is replaced.
            if (clientId!!.trim().isEmpty()) clientId = "0"
        } catch (e: Exception) {

        }

        // AMOUNT carries bankPk as text, CURRENCY_TYPE the traveller ref value and CURRENCY_AMOUNT
        // the builder's AMOUNT_IN_FC.
        val request = GetMFFormRequest(ADDRESS = address, AMOUNT = bankId, BENEFICIARY_ACC_NUMBER = accountNumber, BENEFICIARY_BANK = bankName, BENEFICIARY_BANK_ADDRESS = bankAddress,
            BENEFICIARY_NAME = beneficiaryName, CURRENCY_TYPE = beneficiaryAddress, IBAN_NUMBER = iban,
            NAME = clientName, PURPOSE = purposeOfRemittance, ROUTING_NUMBER = sortCode, SWIFT_CODE = swiftCode,
            PAN_NUMBER = panNumber, CURRENCY = currencyCode, CURRENCY_AMOUNT = inrAmount, CLIENT_ID = clientId)

        request.ID = userRepository.user.userId.toString()
        request.MethodName = "MFA2FormDownload"
        request.USER_ID= userRepository.user.userId.toString()
        request.Token = userRepository.user.token

        mfFormLiveData.value = userRepository.safeApiCall {
            MfFormDownloadContinuation(userRepository,request)()
        }
    }

}
