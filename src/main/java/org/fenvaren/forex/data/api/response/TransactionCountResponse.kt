/*
 * Carries a client id, pending count and type; the count is a Double, not an Int.
 */
package org.fenvaren.forex.data.api.response

data class TransactionCountResponse(
    var CLIENT_ID: String? = "",
    var PENDING_TXN_COUNT: Double? = 0.0,
    var TRANS_TYPE: String? = ""
)
