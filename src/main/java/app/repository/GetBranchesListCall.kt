/*
 * Captures a BranchLocatorRequest at construction and forwards it to getBranchLocatorList on the
 * repository's apiService whenever the object is invoked as a function.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.BranchLocatorRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.BranchLocatorResponse
import retrofit2.Response

class GetBranchesListCall(private val repository: UserRepository, private val request: BranchLocatorRequest) :
    suspend () -> Response<APIResponse<ArrayList<BranchLocatorResponse>>> {
    override suspend fun invoke() = repository.apiService.getBranchLocatorList(request)
}
