/*
 * Tracks one document upload's status, type codes, file name, Base64 text and File; docFile has no
 * default, so it must be passed.
 */
package org.fenvaren.forex.data.model

import java.io.File

data class DocUploadHelperModel(
    var docUploadStatus: Int = 0,
    var base64Doc: String = "",
    var mDocType: Int = 0,
    var mSelectedFileType: Int = 0,
    var nameOfUploadedFile: String = "",
    var docFile: File?
)
