/*
 * Resets transactionCountResult to Idle, then stores the repository's transaction-count Result for
 * the given clientId, passed through unchanged as ClientId.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.TransactionCountRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getCountOfTransaction(clientId: String) {
    transactionCountResult.value = Result.Idle
    val request = TransactionCountRequest(ClientId = clientId)
    transactionCountResult.value = userRepository.retrieveTransactionCount(request)
}
