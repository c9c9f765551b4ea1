/*
 * Turns a signup call on the repository's apiService into an argument-free suspend function, with
 * the SignupRequest bound at construction time.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.SignupRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.SignupResponse
import retrofit2.Response

class SignupCall(private val repository: UserRepository, private val request: SignupRequest) :
    suspend () -> Response<APIResponse<ArrayList<SignupResponse>>> {
    override suspend fun invoke() = repository.apiService.signup(request)
}
