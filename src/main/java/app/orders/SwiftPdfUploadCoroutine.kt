/*
 * Uploads a file tagged with an order number as a multipart request through userRepository,
 * publishing Idle in documentUploadState first and then the upload result.
 */
package app.orders

import app.network.Result
import java.io.File
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.swiftPdfUploadCoroutine(file: File, orderNo: String) {
    documentUploadState.value = Result.Idle

    val request = DocumentUploadRequestPart(
        IMG = file,
        ORDER_ID = orderNo,
    )

    documentUploadState.value = userRepository.uploadAsMultipart(request, "2", false)
}
