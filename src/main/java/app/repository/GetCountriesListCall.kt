/*
 * Packages a getCountryList call on the repository's apiService as an argument-free suspend
 * function that always sends the CommonRequest supplied when built.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.CountryListResponse
import retrofit2.Response

class GetCountriesListCall(private val repository: UserRepository, private val request: CommonRequest) :
    suspend () -> Response<APIResponse<ArrayList<CountryListResponse>>> {
    override suspend fun invoke() = repository.apiService.getCountryList(request)
}
