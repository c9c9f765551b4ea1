package app.orders

import app.network.Result
import java.io.File
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.swiftPdfUploadCoroutine(file: File, orderNo: String) {
    // Setting Idle before the upload clears the previous upload's result while this one runs.
    _documentUploadState.value = Result.Idle

    val request = DocumentUploadRequestPart(
        filePart = file,
        orderNo = orderNo,
    )

    _documentUploadState.value = userRepository.uploadSwiftPdf(request, "2", false)
}
