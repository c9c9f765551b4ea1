package app.orders

import app.network.Result
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.transRateUpdateCoroutine() {
    _rateUpdateState.value = Result.Idle

    // apply edits the shared rateUpdateRequest in place, so payload is that same object, not a
    // copy.
    val payload = rateUpdateRequest.apply {
        methodName = "MFTRANS_UPATE"
        USER_ID = userRepository.preferences.userId.toString()
        token = userRepository.preferences.token
    }

    _rateUpdateState.value = userRepository.safeApiCall { userRepository.apiService.transRateUpdate(payload) }
}
