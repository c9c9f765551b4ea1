/*
 * Submits the signup request through safeApiCall, publishing Idle and then the outcome to
 * signupResult.
 */
package app.auth.inject

import app.network.Result
import app.repository.SignupCall
import org.fenvaren.forex.ui.auth.AuthViewModel

suspend inline fun AuthViewModel.signup() {
        signupResult.value = Result.Idle
        // apply changes the shared signupRequest object itself, so the method name and device id
        // stay set on it after the call.
        signupResult.value = userRepository.safeApiCall(SignupCall(userRepository, signupRequest.apply {
                    MethodName = "MFSignUp"
                    DEVICE_ID = userRepository.deviceHelper.getAndroidId()
                }))
    }
