/*
 * Fetches gateway charges by wrapping a CommonRequest in GatewayChargesContinuation and running it
 * through safeApiCall; gatewayChargesResult is set to Idle first, then receives the outcome.
 */
package belberen.coroutines

import app.network.Result
import app.repository.GatewayChargesContinuation
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getGatewayCharges() {
    gatewayChargesResult.value = Result.Idle
    val request = CommonRequest("GetGatewayCharges")
    gatewayChargesResult.value = userRepository.safeApiCall(GatewayChargesContinuation(userRepository, request))
}
