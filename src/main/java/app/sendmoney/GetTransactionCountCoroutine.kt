/*
 * Loads the transaction count into transactionCountState, which shows Result.Idle until
 * retrieveTransactionCount returns.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.TransactionCountRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetTransactionCountCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        // Idle is set before the profile is read, so the reset stays visible even if that read or
        // the later call throws.
        viewModel.transactionCountState.value = Result.Idle
        val repository = viewModel.userRepository
        // CLIENT_ID is read from the stored profile anew on each invocation.
        viewModel.transactionCountState.value =
            repository.retrieveTransactionCount(
                TransactionCountRequest(ClientId = repository.userProfile.CLIENT_ID)
            )
    }
}
