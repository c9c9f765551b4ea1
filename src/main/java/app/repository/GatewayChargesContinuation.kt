/*
 * Binds one request to a no-argument suspend function, so code that takes only such a function can
 * send it later, once per invoke.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GateWayChargesResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getGatewayCharges; safeApiCall maps the reply.
 */
class GatewayChargesContinuation(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<GateWayChargesResponse>>> {
    /**
     * apiService is read from the repository at each call.
     */
    override suspend fun invoke() = repository.apiService.getGatewayCharges(request)
}
