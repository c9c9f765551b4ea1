/*
 * Holds a traveller save request and, when invoked as a suspend function, sends it through the
 * repository's API service and returns the Retrofit response.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.SaveTravellerRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import retrofit2.Response

class SaveTravellerContinuation(private val repository: UserRepository, private val request: SaveTravellerRequest) :
    suspend () -> Response<APIResponse<ArrayList<GeneralResponse>>> {
    override suspend fun invoke() = repository.apiService.saveTraveller(request)
}
