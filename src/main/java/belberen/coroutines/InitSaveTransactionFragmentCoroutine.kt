/*
 * Sends the same saveRequest as InitSaveTransactionCoroutine but reports Idle, and then the
 * repository's result, on updateTransactionResult instead of saveTransactionResult.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

class InitSaveTransactionFragmentCoroutine(private val viewModel: BelbeRenViewModel) {
    suspend fun run(){
        viewModel.updateTransactionResult.setValue(Result.Idle)
        val saveTxnResult = viewModel.userRepository.saveTransaction(viewModel.saveRequest)
        viewModel.updateTransactionResult.setValue(saveTxnResult)
    }
}
