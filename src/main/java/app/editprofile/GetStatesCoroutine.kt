/*
 * Resets the profile view model's states result to Idle, then suspends on the repository's state
 * lookup and publishes whatever Result it returns.
 */
package app.editprofile

import app.network.Result
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.ui.home.profile.ProfileViewModel

class GetStatesCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.statesLiveData.setValue(Result.Idle)
        viewModel.statesLiveData.setValue(viewModel.userRepository.getStates(StatesRequest()))
    }
}
