/*
 * Loads states with an empty request, setting statesResult to Idle before storing the repository's
 * result.
 */
package app.auth.inject

import app.network.Result
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.ui.auth.AuthViewModel

suspend inline fun AuthViewModel.getStates() {
        statesResult.value = Result.Idle
        statesResult.value = userRepository.getStates(StatesRequest().apply {
        })
    }
