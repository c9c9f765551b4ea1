package app.repository

import org.fenvaren.forex.data.api.request.CommonRequest

/**
 * Direct pass-through to apiService.getCountryList with the shared CommonRequest.
 */
suspend fun UserRepository.getCountriesListCall(commonRequest: CommonRequest) =
    apiService.getCountryList(commonRequest)
