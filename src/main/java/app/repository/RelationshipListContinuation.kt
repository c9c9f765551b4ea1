/*
 * Carries a CommonRequest for the relationship list as a no-argument suspend function; invoking it
 * sends the request, and invoking it again resends it.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetRelationshipResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getRelationshipList; safeApiCall maps the reply.
 */
class RelationshipListContinuation(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetRelationshipResponse>>> {
    /**
     * The reply comes back as the Response itself, with the body not yet read.
     */
    override suspend fun invoke() = repository.apiService.getRelationshipList(request)
}
