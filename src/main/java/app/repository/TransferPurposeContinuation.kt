/*
 * Keeps a CommonRequest for transfer purposes until it is invoked as a suspend function, then
 * sends it; every invoke sends the same request object.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getPurposeOfTransfers; safeApiCall maps the reply.
 */
class TransferPurposeContinuation(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetTransferPurposeResponse>>> {
    /**
     * apiService is fetched from the repository on each invoke.
     */
    override suspend fun invoke() = repository.apiService.getPurposeOfTransfers(request)
}
