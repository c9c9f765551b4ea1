package app.orders

import app.network.Result
import org.fenvaren.forex.data.api.request.GetTransactionHistoryRequest
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.transactionHistoryCoroutine(orderNo: String) {
    _transactionHistoryState.value = Result.Idle

    // The order number is sent as the request's filter field.
    val request = GetTransactionHistoryRequest(
        filter = orderNo,
    )
    request.token = userRepository.preferences.token
    // userId is sent in string form, as in the other order requests.
    request.USER_ID = userRepository.preferences.userId.toString()
    request.methodName = "MFTransactionHistory"

    _transactionHistoryState.value = userRepository.safeApiCall { userRepository.apiService.getTransactionHistory(request) }
}
