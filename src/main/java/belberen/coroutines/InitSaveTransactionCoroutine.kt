/*
 * Saves the view model's saveRequest through the user repository and publishes the returned result
 * on saveTransactionResult.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

class InitSaveTransactionCoroutine(private val viewModel: BelbeRenViewModel) {
    suspend fun run() {
        // Idle is set first, so observers see the old outcome cleared while the save is suspended.
        viewModel.saveTransactionResult.setValue(Result.Idle)
        val saveTxnResult = viewModel.userRepository.saveTransaction(viewModel.saveRequest)
        viewModel.saveTransactionResult.setValue(saveTxnResult)
    }
}
