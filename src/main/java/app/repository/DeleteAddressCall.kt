/*
 * Wraps a single deleteAddress call on the repository's apiService as an argument-free suspend
 * function, with the request fixed when the object is built.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.DeleteAddressRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import retrofit2.Response

class DeleteAddressCall(private val repository: UserRepository, private val request: DeleteAddressRequest) :
    suspend () -> Response<APIResponse<ArrayList<GeneralResponse>>> {
    override suspend fun invoke() = repository.apiService.deleteAddress(request)
}
