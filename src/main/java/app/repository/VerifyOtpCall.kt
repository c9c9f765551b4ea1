/*
 * An argument-free suspend function that calls verifyOTP on the repository's apiService with the
 * VerifyOTPRequest captured when the object was created.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.VerifyOTPRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.VerifyOTPResponse
import retrofit2.Response

class VerifyOtpCall(private val repository: UserRepository, private val request: VerifyOTPRequest) :
    suspend () -> Response<APIResponse<ArrayList<VerifyOTPResponse>>> {
    override suspend fun invoke() = repository.apiService.verifyOTP(request)
}
