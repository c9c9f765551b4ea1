/*
 * Wraps a swift GST request so it can be sent later through a plain suspend () -> Response call;
 * every invoke repeats the same request.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetGSTSwiftRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetGSTData
import retrofit2.Response

/**
 * Sends the stored request to apiService.getGSTDetailsForSwift; safeApiCall maps the reply.
 */
class GstForSwiftContinuation(private val repository: UserRepository, private val request: GetGSTSwiftRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetGSTData>>> {
    /**
     * Hands back the Response as is, with the body still wrapped in APIResponse.
     */
    override suspend fun invoke() = repository.apiService.getGSTDetailsForSwift(request)
}
