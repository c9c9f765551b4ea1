package org.fenvaren.forex.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.Result
import app.repository.GetAppVersionCall
import app.repository.UserRepository
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.data.api.response.GetAppVersionResponse

/**
 * State of the launcher: the outcome of the app version check. HomeViewModel.appVersionLiveData
 * (AppVersionLoader) holds the same call's result for Home; the launcher keeps its own, since it
 * must run before Home's screens are built.
 */
class SplashViewModel @Inject constructor(val userRepository: UserRepository) : ViewModel() {

    @JvmField
    val splashState = MutableLiveData<Result<ArrayList<GetAppVersionResponse>>>()

    /** Publishes Idle, then the result of GetAPPVersionAndroid. */
    fun checkAppVersion() {
        viewModelScope.launch {
            splashState.value = Result.Idle
            splashState.value = userRepository.safeApiCall(
                GetAppVersionCall(userRepository, CommonRequest("GetAPPVersionAndroid"))
            )
        }
    }
}
