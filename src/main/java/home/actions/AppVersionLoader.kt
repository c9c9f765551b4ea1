/*
 * Fetches the Android app version through the user repository and publishes it on
 * appVersionLiveData.
 */
package home.actions

import app.network.Result
import app.repository.GetAppVersionCall
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.home.HomeViewModel

class AppVersionLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        // Observers see Idle, not the earlier result, until the call returns.
        viewModel.appVersionLiveData.value = Result.Idle
        viewModel.appVersionLiveData.value = viewModel.userRepository.safeApiCall(GetAppVersionCall(viewModel.userRepository, CommonRequest("GetAPPVersionAndroid")))
    }
}
