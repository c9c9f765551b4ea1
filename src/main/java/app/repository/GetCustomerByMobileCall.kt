/*
 * Holds a CustomerByMobileRequest and, each time it is invoked, passes it to
 * getCustomerDetailsByMobile on the repository's apiService, returning the Retrofit response as
 * is.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CustomerByMobileRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import retrofit2.Response

class GetCustomerByMobileCall(private val repository: UserRepository, private val request: CustomerByMobileRequest) :
    suspend () -> Response<APIResponse<ArrayList<CustomerByMobileResponse>>> {
    override suspend fun invoke() = repository.apiService.getCustomerDetailsByMobile(request)
}
