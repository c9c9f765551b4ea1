/*
 * Loads the currency list into currencyState, which reads Result.Idle during the suspending
 * repository call and then holds the returned result.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.GetCurrencyRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetCurrencyListCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.currencyState.value = Result.Idle
        viewModel.currencyState.value = viewModel.userRepository.getCurrencyList(GetCurrencyRequest())
    }
}
