/*
 * Binds a VerifyTCCRequest at construction, and on each invocation forwards it to verifyTCCNumber
 * on the repository's apiService, returning the raw response.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.VerifyTCCRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.VerifyTCCResponse
import retrofit2.Response

class VerifyTccCall(private val repository: UserRepository, private val request: VerifyTCCRequest) :
    suspend () -> Response<APIResponse<ArrayList<VerifyTCCResponse>>> {
    override suspend fun invoke() = repository.apiService.verifyTCCNumber(request)
}
