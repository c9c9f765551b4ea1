/*
 * Wraps one travel-purpose-category request as a suspend function, so callers can pass it wherever
 * a suspending Retrofit call is expected.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetPurposeCategoryRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.PurposeCategoryResponse
import retrofit2.Response

class GetTravelPurposeCategoryContinuation(private val repository: UserRepository, private val request: GetPurposeCategoryRequest) :
    suspend () -> Response<APIResponse<ArrayList<PurposeCategoryResponse>>> {
    /**
     * Each call issues a fresh request.
     */
    override suspend fun invoke() = repository.apiService.getTravelPurposeList(request)
}
