package app.orders

import app.network.Result
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.updatePgResponseCoroutine(
    onlineTransactionId: String,
    gatewayTransId: String,
    status: Int,
    gatewayRefId: String,
    amount: String,
    advAmount: String,
) {
    pgTypeUpdateState.value = Result.Idle

    // Every argument is passed through unchanged; the repository sets the method name, token and
    // user id.
    val request = UpdatePGTypeRequest(
        ONLE_TRANSACTION_ID = onlineTransactionId,
        GatewayTransId = gatewayTransId,
        STATUS = status,
        GATEWAY_REF_ID = gatewayRefId,
        Amount = amount,
        AdvAmount = advAmount,
    )

    pgTypeUpdateState.value = userRepository.updatePGResponse(request)
}
