/*
 * Keeps a form download request and a repository together as a no-argument suspend function, sent
 * only when invoked and again on each invoke.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetMFFormRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetMFFormResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getMFFormDownloadData; safeApiCall maps the reply.
 */
class MfFormDownloadContinuation(private val repository: UserRepository, private val request: GetMFFormRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetMFFormResponse>>> {
    /**
     * Reads apiService off the repository at the time of the call.
     */
    override suspend fun invoke() = repository.apiService.getMFFormDownloadData(request)
}
