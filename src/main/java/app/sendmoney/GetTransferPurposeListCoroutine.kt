/*
 * Loads transfer purposes into transferPurposeState: it is reset to Result.Idle, then takes the
 * result of safeApiCall running a TransferPurposeContinuation built on the same repository with a
 * fixed CommonRequest.
 */
package app.sendmoney

import app.network.Result
import app.repository.TransferPurposeContinuation
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetTransferPurposeListCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.transferPurposeState.value = Result.Idle
        viewModel.transferPurposeState.value = viewModel.userRepository
            .safeApiCall(
                TransferPurposeContinuation(
                    viewModel.userRepository,
                    CommonRequest("MFGetSwiftPurposes")
                )
            )
    }
}
