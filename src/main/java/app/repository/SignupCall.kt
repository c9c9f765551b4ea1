package app.repository

import org.fenvaren.forex.data.api.request.SignupRequest

/**
 * Direct pass-through to apiService.signup; no error mapping happens here.
 */
suspend fun UserRepository.signupCall(signupRequest: SignupRequest) =
    apiService.signup(signupRequest)
