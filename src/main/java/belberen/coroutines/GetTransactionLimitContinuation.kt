/*
 * Totals the travellers' currency amounts, builds a transaction-limit request from those totals
 * and the traveller's identity fields, and stores the repository's reply in
 * transactionLimitsResult.
 */
package belberen.coroutines

import app.coroutines.AppUtils
import app.network.Result
import org.fenvaren.forex.data.api.request.GetTransactionLimitRequest
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getTransactionLimitResponse(
    tempSaveTransactionTravellers: SaveTransactionTravellers,
    productCode: String,
    actualTransactionString: String
) {
    var lcAmount = 0.0
    var bcAmount = 0.0
    // The !! on CURRENCIES and on each amount throws NullPointerException for a missing value;
    // otherwise amounts add up, e.g. LC amounts 100 and 250.5 give lcAmount 350.5.
    for (currency in tempSaveTransactionTravellers.CURRENCIES!!) {
        lcAmount += currency.LC_AMOUNT!!.toDouble()
        bcAmount += currency.BC_AMOUNT!!.toDouble()
    }
    // An empty CLIENT_ID is sent as "0"; a null one throws.
    val clientId = if (tempSaveTransactionTravellers.CLIENT_ID!!.isEmpty()) "0" else tempSaveTransactionTravellers.CLIENT_ID!!
    transactionLimitsResult.value = Result.Idle
    val request = GetTransactionLimitRequest(
        BC_AMOUNT = bcAmount.toString(),
        CLIENT_ID = clientId,
        CLIENT_NAME = tempSaveTransactionTravellers.DISPLAY_NAME,
        DOB = tempSaveTransactionTravellers.DOB?.let { AppUtils.parseDateByFormat(it, 6) },
        KYC1 = tempSaveTransactionTravellers.PAN_NUMBER,
        KYC2 = tempSaveTransactionTravellers.PASS_NUMBER,
        MOBILE_NO = tempSaveTransactionTravellers.MOBILE,
        NET_AMOUNT = lcAmount.toString(),
        PurposeId = productCode,
        RESIDENT_TYPE_ID = actualTransactionString,
        CURRENCY_TYPE = saveRequest.CURRENCY_TYPE.toString()
    )
    transactionLimitsResult.value = userRepository.getTransactionLimit(request)
}
