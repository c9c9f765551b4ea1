/*
 * Holds a DeleteTravellerRequest and, when invoked, sends it through deleteTraveller on the
 * repository's apiService; each invocation repeats the same request.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.DeleteTravellerRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import retrofit2.Response

class DeleteTravellerCall(private val repository: UserRepository, private val request: DeleteTravellerRequest) :
    suspend () -> Response<APIResponse<ArrayList<GeneralResponse>>> {
    override suspend fun invoke() = repository.apiService.deleteTraveller(request)
}
