/*
 * Resets currenciesResult to Result.Idle, then fills it with the repository's currency-list Result
 * for a default GetCurrencyRequest.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetCurrencyRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getCurrencyList() {
    currenciesResult.value = Result.Idle
    val request = GetCurrencyRequest()
    currenciesResult.value = userRepository.getCurrencyList(request)
}
