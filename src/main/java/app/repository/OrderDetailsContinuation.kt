/*
 * Delays an order details request behind a no-argument suspend function; nothing is sent until
 * invoke, and each invoke sends the same request.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetOrderDetailsRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getOrderDetails; safeApiCall maps the reply.
 */
class OrderDetailsContinuation(private val repository: UserRepository, private val request: GetOrderDetailsRequest) :
    suspend () -> Response<APIResponse<ArrayList<OrderDetailsResponse>>> {
    /**
     * The result is the raw Response; the list inside its APIResponse is not unpacked here.
     */
    override suspend fun invoke() = repository.apiService.getOrderDetails(request)
}
