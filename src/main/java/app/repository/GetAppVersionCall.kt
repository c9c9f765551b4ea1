/*
 * A suspend function object that fetches the app version by passing its stored CommonRequest to
 * getAppVersion on the repository's apiService.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetAppVersionResponse
import retrofit2.Response

class GetAppVersionCall(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetAppVersionResponse>>> {
    override suspend fun invoke() = repository.apiService.getAppVersion(request)
}
