/*
 * Sets attachedDocumentsResult to Result.Idle, then suspends on the repository's
 * attached-documents call and stores whatever Result it returns.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetAttachedDocumentsRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getAttachedDocuments() {
    attachedDocumentsResult.value = Result.Idle
    val request = GetAttachedDocumentsRequest()
    attachedDocumentsResult.value = userRepository.getAttachedDocuments(request)
}
