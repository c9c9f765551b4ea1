package app.repository

import org.fenvaren.forex.data.api.request.SendOTPRequest

class SendOtpContinuation(private val repository: UserRepository, private val request: SendOTPRequest) {
    /**
     * Calling this twice sends the OTP request twice; nothing here prevents repeats.
     */
    suspend  operator fun invoke() = repository.apiService.sendOTP(request)
}
