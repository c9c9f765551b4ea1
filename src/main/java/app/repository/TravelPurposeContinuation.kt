/*
 * Wraps a CommonRequest for travel purposes as a suspend function of no arguments, run only when
 * invoked.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.TravelPurposeData
import retrofit2.Response

/**
 * Sends the stored request to apiService.getTravelList; safeApiCall maps the reply.
 */
class TravelPurposeContinuation(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<TravelPurposeData>>> {
    /**
     * Returns the Response as it arrives; reading the APIResponse body is left to the caller.
     */
    override suspend fun invoke() = repository.apiService.getTravelList(request)
}
