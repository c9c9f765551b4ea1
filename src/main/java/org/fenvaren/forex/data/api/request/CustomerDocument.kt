/*
 * Holds one uploaded document record, with six fields that are nullable but default to zero or an
 * empty string.
 */
package org.fenvaren.forex.data.api.request

data class CustomerDocument(
    var UPLODED_USER_ID: Int? = 0,
    var DOC_APPL_ID: Int? = 0,
    var DOC_ATTACH_ID: Int? = 0,
    var DOC_FILE_PATH: String?="",
    var DOC_HDR_ID: Int? = 0,
    var ISACTIVE: String?="",
)
