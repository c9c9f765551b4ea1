/*
 * Holds a pin code request as a suspend function with no arguments; each invoke sends the same
 * request object again.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetPinCodeRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetPinCodeData
import retrofit2.Response

/**
 * Sends the stored request to apiService.getPinCodes; safeApiCall maps the reply.
 */
class GetPinCodeContinuation(private val repository: UserRepository, private val request: GetPinCodeRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetPinCodeData>>> {
    /**
     * Returns the Response unchanged; its APIResponse body is not read here.
     */
    override suspend fun invoke() = repository.apiService.getPinCodes(request)
}
