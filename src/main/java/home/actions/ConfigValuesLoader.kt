/*
 * Fetches configuration values through the user repository and stores the outcome in
 * configValuesLiveData, following the same Idle-then-result pattern as the other home loaders.
 */
package home.actions

import app.network.Result
import app.repository.GetConfigValuesCall
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.ui.home.HomeViewModel

class ConfigValuesLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        // Observers see Idle, not the stale configuration, until the call returns.
        viewModel.configValuesLiveData.value = Result.Idle
        viewModel.configValuesLiveData.value =
            viewModel.userRepository.safeApiCall(GetConfigValuesCall(viewModel.userRepository, GetConfigValuesRequest().apply {
                        MethodName = "MFGetConfigValues"
                    }))
    }
}

/** Loads the app configuration into configValuesLiveData (MFGetConfigValues). */
suspend fun HomeViewModel.fetchConfigValues() = ConfigValuesLoader(this).load()
