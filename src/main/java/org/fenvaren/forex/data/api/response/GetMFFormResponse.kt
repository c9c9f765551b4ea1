/*
 * Holds two PDF name strings, each nullable and defaulting to empty.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetMFFormResponse(
    var A2FORM_PDF_REFERAL_NAME: String? = "",
    var A2FORM_PDF_SWIFT_NAME: String? = ""
)
