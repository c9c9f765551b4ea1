/*
 * Clears userProfileResult to Result.Idle, then suspends until the repository returns the customer
 * profile Result and stores it there.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getCustomerProfile() {
    userProfileResult.value = Result.Idle
    val request = GetUserProfileRequest()
    userProfileResult.value = userRepository.getCustomerProfile(request)
}
