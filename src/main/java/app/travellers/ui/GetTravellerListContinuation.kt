package app.travellers.ui

import app.network.Result
import org.fenvaren.forex.data.api.request.GetTravellerListRequest
import org.fenvaren.forex.ui.travellers.TravellersViewModel

/**
 * Loads the traveller list with an empty request, resetting travellersListResult to Idle before
 * storing the repository's result.
 */
suspend inline fun TravellersViewModel.getTravllersList() {
        travellersListResult.value = Result.Idle
        travellersListResult.value = userRepository.getTravellersList(GetTravellerListRequest().apply {

        })
    }
