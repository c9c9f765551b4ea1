/*
 * Loads orders for the user held by userRepository into ordersState, first resetting it to Idle
 * and then storing whatever safeApiCall returns.
 */
package app.orders

import app.network.Result
import org.fenvaren.forex.data.api.request.GetMyOrdersRequest
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.getMyOrdersCoroutine() {
    ordersState.value = Result.Idle

    val request = GetMyOrdersRequest()
    request.Token = userRepository.user.token
    // USER_ID is filled with userId converted to text by string interpolation.
    request.USER_ID = "${userRepository.user.userId}"
    request.MethodName = "MFSwiftGetOrders"

    ordersState.value = userRepository.safeApiCall { userRepository.apiService.getMyOrders(request) }
}
