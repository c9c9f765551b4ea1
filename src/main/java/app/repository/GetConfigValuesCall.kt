/*
 * Invoking this object calls getConfigValues on the repository's apiService with the
 * GetConfigValuesRequest given at construction, returning the raw Retrofit response unchanged.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse
import retrofit2.Response

class GetConfigValuesCall(private val repository: UserRepository, private val request: GetConfigValuesRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetConfigValuesResponse>>> {
    override suspend fun invoke() = repository.apiService.getConfigValues(request)
}
