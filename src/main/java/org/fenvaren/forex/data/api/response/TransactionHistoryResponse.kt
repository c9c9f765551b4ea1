/*
 * Carries an amount, a creation time as text, an integer status and a reference, all nullable.
 */
package org.fenvaren.forex.data.api.response

data class TransactionHistoryResponse(
    var AMOUNT: Double? = 0.0,
    var CREATED_ON: String? = "",
    var PAYMENT_STATUS: Int? = 0,
    var REFERENCE_NUM: String? = ""
)
