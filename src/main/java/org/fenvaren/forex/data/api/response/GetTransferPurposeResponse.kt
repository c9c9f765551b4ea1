/*
 * Holds one transfer-purpose record; every field is nullable, with empty-string or zero defaults.
 */
package org.fenvaren.forex.data.api.response

data class GetTransferPurposeResponse (
    var PURPOSE_TYPE: String? = "",
    var PURPOSE_TYPE_ID: Int? = 0,
    var TRAVEL_PURPOSE_ID: Int? = 0,
    var TRAVEL_PURPOSE_NAME: String? = ""
        ) {

}
