/*
 * Requests one order's transaction history: resets transactionHistoryState to Idle, builds a
 * request keyed by orderNo with the user's token and id, then stores the safeApiCall result.
 */
package app.orders

import app.network.Result
import org.fenvaren.forex.data.api.request.GetTransactionHistoryRequest
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.transactionHistoryCoroutine(orderNo: String) {
    transactionHistoryState.value = Result.Idle

    val request = GetTransactionHistoryRequest(
        ORDER_ID = orderNo,
    )
    request.Token = userRepository.user.token
    request.USER_ID = "${userRepository.user.userId}"
    request.MethodName = "MFTransactionHistory"

    transactionHistoryState.value = userRepository.safeApiCall { userRepository.apiService.getTransactionHistory(request) }
}
