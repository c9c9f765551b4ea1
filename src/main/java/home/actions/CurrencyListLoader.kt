/*
 * Loads the currency list by calling the repository's getCurrencyList directly, not through
 * safeApiCall, and publishes the result on currencyLiveData.
 */
package home.actions

import app.network.Result
import org.fenvaren.forex.data.api.request.GetCurrencyRequest
import org.fenvaren.forex.ui.home.HomeViewModel

class CurrencyListLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        viewModel.currencyLiveData.value = Result.Idle
        viewModel.currencyLiveData.value =
            viewModel.userRepository.getCurrencyList(GetCurrencyRequest())
    }
}

/** Loads today's rates into currencyLiveData (MFGetCurrencies). */
suspend fun HomeViewModel.fetchCurrencies() = CurrencyListLoader(this).load()
