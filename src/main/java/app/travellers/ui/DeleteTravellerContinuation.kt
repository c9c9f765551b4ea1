package app.travellers.ui

import app.network.Result
import app.repository.deleteTravellerCall
import org.fenvaren.forex.data.api.request.DeleteTravellerRequest
import org.fenvaren.forex.ui.travellers.TravellersViewModel

suspend inline fun TravellersViewModel.deleteTravellerFromDB(travellerId: String)  {
        generalResult.value = Result.Idle
        generalResult.value =
            userRepository.safeApiCall { userRepository.deleteTravellerCall(DeleteTravellerRequest(null,null,travellerId).apply {
                methodName = "MFDeleteTraveller"
                // User id and token come from the repository's current user when this runs.
                USER_ID = userRepository.user.userId.toString()
                token = userRepository.user.token
            }) }
    }
