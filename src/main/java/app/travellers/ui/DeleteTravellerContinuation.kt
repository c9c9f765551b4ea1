/*
 * Deletes a traveller by id through safeApiCall and publishes Idle, then the outcome, to
 * generalResult.
 */
package app.travellers.ui

import app.network.Result
import app.repository.DeleteTravellerCall
import org.fenvaren.forex.data.api.request.DeleteTravellerRequest
import org.fenvaren.forex.ui.travellers.TravellersViewModel

suspend inline fun TravellersViewModel.deleteTravellerFromDB(travellerId: String)  {
        generalResult.value = Result.Idle
        generalResult.value =
            userRepository.safeApiCall(DeleteTravellerCall(userRepository, DeleteTravellerRequest(null,null,travellerId).apply {
                MethodName = "MFDeleteTraveller"
                USER_ID = "${userRepository.user.userId}"
                Token = userRepository.user.token
            }))
    }
