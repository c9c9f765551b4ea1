package app.callbacks

import android.net.Uri
import app.ui.hilt.FileUploadSheet
import java.io.File

/**
 * One picked file of FileUploadSheet, queued on its single-thread executor after the copy to the
 * cache: the copy is attached to its slot on the main thread, where the sheet's views and view
 * model live. A copy left empty (nothing could be read from uri) is not attached.
 */
class UploadTask(
    private val sheet: FileUploadSheet,
    private val uri: Uri,
    private val file: File
) : Runnable {
    override fun run() {
        if (file.length() == 0L) {
            app.coroutines.AppUtils.toJsonLog("Nothing read from $uri")
            return
        }
        sheet.mainHandler.post { sheet.attachFile(file) }
    }
}
