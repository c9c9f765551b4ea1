/*
 * Fetches the attached documents into the view model's attachedDocumentsState, which holds
 * Result.Idle while the suspending repository call runs and then the call's returned result.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.GetAttachedDocumentsRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetAttachedDocumentsCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.attachedDocumentsState.value = Result.Idle
        viewModel.attachedDocumentsState.value = viewModel.userRepository.getAttachedDocuments(GetAttachedDocumentsRequest())
    }
}
