/*
 * Loads the customer profile into userProfileState; observers see Result.Idle until the suspending
 * repository call returns, after which the state holds its result.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetCustomerProfileCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.userProfileState.value = Result.Idle
        viewModel.userProfileState.value = viewModel.userRepository.getCustomerProfile(GetUserProfileRequest())
    }
}
