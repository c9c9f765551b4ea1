/*
 * Fetches states with a default StatesRequest. states shows Loading until the repository's result
 * is set.
 */
package app.address.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.StatesRequest
import org.fenvaren.forex.ui.address.AddressViewModel

suspend fun getStatesJob(viewModel: AddressViewModel) {
    viewModel.states.setValue(Result.Loading)
    viewModel.states.setValue(viewModel.userRepository.getStates(StatesRequest()))
}
