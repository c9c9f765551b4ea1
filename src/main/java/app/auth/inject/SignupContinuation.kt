package app.auth.inject

import app.network.Result
import app.repository.signupCall
import org.fenvaren.forex.ui.auth.AuthViewModel

suspend inline fun AuthViewModel.signup() {
        signupResult.value = Result.Idle
        signupResult.value = userRepository.safeApiCall { userRepository.signupCall(signupRequest.apply {
                    methodName = "MFSignUp"
                    DEVICE_ID = userRepository.deviceHelper.getAndroidId()
                }) }
    }
