/*
 * Carries the same six nullable fields and defaults as CustomerDocument, but as a separate type.
 */
package org.fenvaren.forex.data.api.request

data class CustomerDocuments(
    var UPLODED_USER_ID: Int? = 0,
    var DOC_APPL_ID: Int? = 0,
    var DOC_ATTACH_ID: Int? = 0,
    var DOC_FILE_PATH: String?="",
    var DOC_HDR_ID: Int? = 0,
    var ISACTIVE: String?="",
)
