package app.repository

import org.fenvaren.forex.data.api.request.GetConfigValuesRequest

/**
 * Direct pass-through to apiService.getConfigValues; no result mapping happens here.
 */
suspend fun UserRepository.getConfigValuesCall(configValuesRequest: GetConfigValuesRequest) =
    apiService.getConfigValues(configValuesRequest)
