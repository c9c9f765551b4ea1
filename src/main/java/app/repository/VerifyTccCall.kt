package app.repository

import org.fenvaren.forex.data.api.request.VerifyTCCRequest

/**
 * Direct pass-through to apiService.verifyTCCNumber; callers interpret the response.
 */
suspend fun UserRepository.verifyTccCall(verifyTccRequest: VerifyTCCRequest) =
    apiService.verifyTCCNumber(verifyTccRequest)
