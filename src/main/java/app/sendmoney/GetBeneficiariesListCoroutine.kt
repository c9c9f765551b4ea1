/*
 * Refreshes beneficiaryListState on the view model: it reads Result.Idle until the suspending
 * getBeneficiariesList call returns, then holds that call's result.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.GetBeneficiaryRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetBeneficiariesListCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.beneficiaryListState.value = Result.Idle
        viewModel.beneficiaryListState.value = viewModel.userRepository.getBeneficiariesList(GetBeneficiaryRequest())
    }
}
