/*
 * Asks the repository to delete the listed documents by wrapping docFileList in a
 * DeleteDocsRequest. generalResponseLiveData shows Loading first, then the returned result.
 */
package app.sendmoney.swift

import app.network.Result
import org.fenvaren.forex.data.api.request.DeleteDocsRequest
import org.fenvaren.forex.data.api.request.DeletedFileName
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel

suspend fun deleteDocumentsJob(
    viewModel: SwiftPaymentViewModel,
    docFileList: ArrayList<DeletedFileName>
) {
    viewModel.generalResponseLiveData.setValue(Result.Loading)

    // An empty docFileList is not filtered out here; it is still sent.
    viewModel.generalResponseLiveData.setValue(viewModel.userRepository.deleteDocuments(DeleteDocsRequest(docFileList)))
}
