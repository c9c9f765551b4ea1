package app.repository

import org.fenvaren.forex.data.api.request.UpdateProfileRequest

/**
 * Direct pass-through to apiService.updateProfile; no result mapping happens here.
 */
suspend fun UserRepository.updateProfileCall(updateProfileRequest: UpdateProfileRequest) =
    apiService.updateProfile(updateProfileRequest)
