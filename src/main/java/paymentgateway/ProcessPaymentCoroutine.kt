package paymentgateway

import app.network.Result
import org.fenvaren.forex.data.api.request.GetTechProcessRequest
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel

/**
 * Asks the backend for the checkout token of one payment attempt: the transaction's reference
 * and the amount to pay. The outcome goes to techProcessResult, which opens the checkout.
 */
class ProcessPaymentCoroutine(
    private val viewModel: PaymentGatewayViewModel,
    private val transactionId: String,
    private val amount: String
) {
    suspend operator fun invoke() {
        viewModel.techProcessResult.setValue(Result.Idle)
        val request = GetTechProcessRequest(
            MethodName = "MFGetTechProcessToken",
            TransactionId = transactionId,
            TotalAmount = amount
        )
        viewModel.techProcessResult.setValue(
            viewModel.userRepository.safeApiCall { viewModel.userRepository.apiService.getTechProcessToken(request) }
        )
    }
}
