/*
 * Fetches countries by resetting countriesResult to Result.Idle, then storing the Result from
 * safeApiCall running a GetCountriesListCall built from a CommonRequest.
 */
package belberen.coroutines

import app.network.Result
import app.repository.GetCountriesListCall
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getCountryList() {
    countriesResult.value = Result.Idle
    val request = CommonRequest("MFGetCountries")
    countriesResult.value = userRepository.safeApiCall(GetCountriesListCall(userRepository, request))
}
