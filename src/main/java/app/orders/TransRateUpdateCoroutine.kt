/*
 * Sends the view model's existing rateUpdateRequest after filling in its method name, user id and
 * token, and publishes the result in rateUpdateState.
 */
package app.orders

import app.network.Result
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.transRateUpdateCoroutine() {
    rateUpdateState.value = Result.Idle

    // apply changes the shared rateUpdateRequest itself and returns that same object, so these
    // fields stay set on it after the call.
    val payload = rateUpdateRequest.apply {
        MethodName = "MFTRANS_UPATE"
        USER_ID = "${userRepository.user.userId}"
        Token = userRepository.user.token
    }

    rateUpdateState.value = userRepository.safeApiCall { userRepository.apiService.transRateUpdate(payload) }
}
