/*
 * Fetches the customer profile with an empty request and publishes Idle, then the repository's
 * result, to userProfileResult.
 */
package app.auth.inject

import app.network.Result
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.ui.auth.AuthViewModel

suspend inline fun AuthViewModel.getCustomerProfile()  {
        userProfileResult.value = Result.Idle
        userProfileResult.value = userRepository.getCustomerProfile(
            GetUserProfileRequest().apply {

            }
        )
    }
