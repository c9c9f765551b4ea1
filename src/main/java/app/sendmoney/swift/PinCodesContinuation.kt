/*
 * Looks up a postal code: publishes Idle on pinCodeLiveData, builds an MFGetPincode request for
 * the given code, and publishes whatever safeApiCall returns for the pin code continuation.
 */
package app.sendmoney.swift

import org.fenvaren.forex.data.api.request.GetPinCodeRequest
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel
import app.network.Result
import app.repository.GetPinCodeContinuation

class PinCodesContinuation (private val swiftPaymentViewModel: SwiftPaymentViewModel,
                                       private val postalCode: String
){
    suspend operator fun invoke() = with(swiftPaymentViewModel) {

        pinCodeLiveData.value = Result.Idle.instance

        val userRepository = this.userRepository
        val request = GetPinCodeRequest(Pincode_Search = postalCode)
        // postalCode is sent unchanged; an empty string is not checked here.
        request.MethodName = "MFGetPincode"

        pinCodeLiveData.value = userRepository.safeApiCall {
            GetPinCodeContinuation(userRepository,request)()
        }
    }
}
