/*
 * Invoking this object sends its stored UpdateProfileRequest through updateProfile on the
 * repository's apiService and hands back the unprocessed Retrofit response.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.UpdateProfileRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GeneralResponse
import retrofit2.Response

class UpdateProfileCall(private val repository: UserRepository, private val request: UpdateProfileRequest) :
    suspend () -> Response<APIResponse<ArrayList<GeneralResponse>>> {
    override suspend fun invoke() = repository.apiService.updateProfile(request)
}
