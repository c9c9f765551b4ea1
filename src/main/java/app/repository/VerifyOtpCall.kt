package app.repository

import org.fenvaren.forex.data.api.request.VerifyOTPRequest

/**
 * Direct pass-through to apiService.verifyOTP; callers interpret the response.
 */
suspend fun UserRepository.verifyOtpCall(verifyOtpRequest: VerifyOTPRequest) =
    apiService.verifyOTP(verifyOtpRequest)
