/*
 * Plain holder for one attached-document entry from an API response, with every field nullable.
 */
package org.fenvaren.forex.data.api.response

data class AttachedDocumentsResponse (
        var DOCUMENT_NAME: String? = null,

        var DOC_APPL_ID: Int? = null,

        var DOC_HDR_ID: Int? = null,

        var IS_MANDATORY: Int? = null,

        var MIN_MANDATORY_CNT: Int? = null
)
