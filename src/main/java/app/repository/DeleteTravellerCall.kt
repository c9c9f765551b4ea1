package app.repository

import org.fenvaren.forex.data.api.request.DeleteTravellerRequest

/**
 * Direct pass-through to apiService.deleteTraveller; no error mapping happens here.
 */
suspend fun UserRepository.deleteTravellerCall(deleteTravellerRequest: DeleteTravellerRequest) =
    apiService.deleteTraveller(deleteTravellerRequest)
