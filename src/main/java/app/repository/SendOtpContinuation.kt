/*
 * Defers an OTP send: the request is captured at construction and only reaches the repository's
 * API service when the suspend function is invoked.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.SendOTPRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.SendOTPResponse
import retrofit2.Response

class SendOtpContinuation(private val repository: UserRepository, private val request: SendOTPRequest) :
    suspend () -> Response<APIResponse<ArrayList<SendOTPResponse>>> {
    override suspend fun invoke() = repository.apiService.sendOTP(request)
}
