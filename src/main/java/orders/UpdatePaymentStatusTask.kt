package orders

import app.orders.updatePgResponseCoroutine
import kotlinx.coroutines.CoroutineScope
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

/**
 * Records the gateway's outcome for an order (status 2 paid, 3 failed, 5 other); launched in the
 * view model's scope when the gateway returns to MyOrdersActivity.
 */
class UpdatePaymentStatusTask(
    private val viewModel: MyOrdersViewModel,
    private val onlineTransactionId: String,
    private val gatewayTransId: String,
    private val status: Int,
    private val gatewayRefId: String,
    private val amount: String,
    private val advAmount: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePgResponseCoroutine(onlineTransactionId, gatewayTransId, status, gatewayRefId, amount, advAmount)
    }
}
