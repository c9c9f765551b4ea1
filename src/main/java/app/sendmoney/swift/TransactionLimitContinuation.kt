/*
 * Requests the transaction limit for the current send: publishes Idle, fills a request from
 * profile fields, builder values and both constructor ids, then publishes getTransactionLimit's
 * result directly, without safeApiCall.
 */
package app.sendmoney.swift

import org.fenvaren.forex.data.api.request.GetTransactionLimitRequest
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel
import app.network.Result

class TransactionLimitContinuation (private val swiftPaymentViewModel: SwiftPaymentViewModel, private val mRequestBuilder: SendMoneyRequestBuilder,
                                           private val pkId: String, private val beneficiaryPk: String
) {
    suspend operator fun invoke()  = with(swiftPaymentViewModel) {

        transactionLimitLiveData.value = Result.Idle.instance

        val userRepository = this.userRepository
        val userProfile = userRepository.userProfile
        // A null CLIENT_ID becomes the text "null", which is not empty, so the null is kept; only
        // "" maps to "0", and unlike the MF form flow "  " passes untrimmed.
        val clientId = if(userProfile.CLIENT_ID.toString().isNotEmpty()) userProfile.CLIENT_ID else "0"
        val clientName = userProfile.DISPLAY_NAME
        val panNumber = userProfile.PAN_NUMBER
        val pssbookNum = if(userProfile.PASS_NUMBER.isNullOrEmpty()) "" else userProfile.PASS_NUMBER
        val contact = userProfile.MOBILE
        // If SWIFT_TRANSFER_PURPOSE is null, toString yields the text "null" as PurposeId.
        val purpose = mRequestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_ID.toString()
        val currencyId = mRequestBuilder.SELECTED_CURRENCY?.BC_AMOUNT
        val inrAmount = mRequestBuilder.AMOUNT_IN_INR
        val token = userRepository.user.token

        // pkId goes into DOB, beneficiaryPk into CURRENCY_TYPE, and RESIDENT_TYPE_ID is fixed at
        // "1".
        val request = GetTransactionLimitRequest(BC_AMOUNT = currencyId, CLIENT_ID = clientId, CLIENT_NAME = clientName,
            DOB = pkId, KYC1 = panNumber, KYC2 = pssbookNum, MOBILE_NO = contact,
            NET_AMOUNT = inrAmount, PurposeId = purpose, RESIDENT_TYPE_ID = "1", CURRENCY_TYPE = beneficiaryPk,
            Token = token)

        transactionLimitLiveData.value = userRepository.getTransactionLimit(request)
    }

}
