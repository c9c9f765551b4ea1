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
    // Sums amounts over all currencies, e.g. LC_AMOUNT "1000.5" and "2000" give 3000.5; a null
    // list or amount throws.
    var lcAmount = 0.0
    var bcAmount = 0.0
    for (currency in tempSaveTransactionTravellers.CURRENCIES!!) {
        lcAmount += currency.LC_AMOUNT!!.toDouble()
        bcAmount += currency.BC_AMOUNT!!.toDouble()
    }
    // An empty CLIENT_ID is sent as "0"; a null one throws.
    val clientId = if (tempSaveTransactionTravellers.CLIENT_ID!!.isEmpty()) "0" else tempSaveTransactionTravellers.CLIENT_ID!!
    // Reset comes after the sums, so a bad amount leaves the previous limits in place.
    transactionLimitsResult.value = Result.Idle
    val request = GetTransactionLimitRequest(
        bcAmount = bcAmount.toString(),
        clientId = clientId,
        displayName = tempSaveTransactionTravellers.DISPLAY_NAME,
        dob = tempSaveTransactionTravellers.DOB?.let { AppUtils.parseDateByFormat(it, 6) },
        panNumber = tempSaveTransactionTravellers.PAN_NUMBER,
        passNumber = tempSaveTransactionTravellers.PASS_NUMBER,
        mobileNumber = tempSaveTransactionTravellers.MOBILE,
        lcAmount = lcAmount.toString(),
        productCode = productCode,
        actualTransaction = actualTransactionString,
        currencyType = saveRequest.CURRENCY_TYPE.toString()
    )
    transactionLimitsResult.value = userRepository.getTransactionLimit(request)
}
