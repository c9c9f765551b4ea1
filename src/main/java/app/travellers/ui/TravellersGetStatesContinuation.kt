/*
 * Loads states for the travellers screen, resetting statesResult to Idle before storing the
 * repository's result.
 */
package app.travellers.ui

import app.network.Result
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.ui.travellers.TravellersViewModel

suspend inline fun TravellersViewModel.getStates()   {
        statesResult.value = Result.Idle
        statesResult.value = userRepository.getStates(StatesRequest().apply {
        })
    }
