/*
 * Runs one document upload for the SWIFT payment view model, publishing an idle state and then the
 * repository's multipart upload result to the same observable field.
 */
package app.sendmoney.swift

import java.io.File
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel
import app.network.Result

class DocumentUploadContinuation (private val swiftPaymentViewModel: SwiftPaymentViewModel,
                                         private val documentId: Int,
                                         private val documentType: Int,
                                         private val document: File
) {
    suspend operator fun invoke() = with(swiftPaymentViewModel) {

        // Resetting to Idle first lets observers clear any earlier upload result before this one
        // arrives.
        documentUploadLiveData.value = Result.Idle.instance

        val userRepository = this.userRepository

        val imageName = documentId.toString()
        val docType = documentType.toString()

        // documentId goes into FILE_TYPE as text and TRAVELER_ID is fixed at 0.
        val multiPartRequest = DocumentUploadRequestPart(DOC_TYPE = docType,
            FILE_TYPE = imageName, IMG = document, TRAVELER_ID = 0
        )

        documentUploadLiveData.value = userRepository.uploadAsMultipart(multiPartRequest, "0",false)

    }

}
