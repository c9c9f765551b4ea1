/*
 * Looks up pin codes matching areaCode: pinCodesResult is reset to Idle, the request gets its
 * MethodName assigned after construction, then safeApiCall runs PinCodesContinuation and its
 * Result is stored.
 */
package belberen.coroutines

import app.network.Result
import app.repository.PinCodesContinuation
import org.fenvaren.forex.data.api.request.GetPinCodeRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getPinCodes(areaCode: String) {
    pinCodesResult.value = Result.Idle
    val request = GetPinCodeRequest(Pincode_Search = areaCode)
    request.MethodName = "MFGetPincode"
    pinCodesResult.value = userRepository.safeApiCall(PinCodesContinuation(userRepository, request))
}
