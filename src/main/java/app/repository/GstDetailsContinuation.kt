/*
 * Holds a GST details request as a no-argument suspend function, so it can be passed around and
 * run later by code that only calls it.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetGSTRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetGSTData
import retrofit2.Response

/**
 * Sends the stored request to apiService.getGSTDetails; safeApiCall maps the reply.
 */
class GstDetailsContinuation(private val repository: UserRepository, private val request: GetGSTRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetGSTData>>> {
    /**
     * The repository's apiService is looked up at each invoke.
     */
    override suspend fun invoke() = repository.apiService.getGSTDetails(request)
}
