package app.repository

import org.fenvaren.forex.data.api.request.CommonRequest

/**
 * Direct pass-through to apiService.getAppVersion with the shared CommonRequest.
 */
suspend fun UserRepository.getAppVersionCall(commonRequest: CommonRequest) =
    apiService.getAppVersion(commonRequest)
