/*
 * Holds a transaction-limit result as nullable strings; even the exceeded flags are text, and
 * every field defaults to an empty string.
 */
package org.fenvaren.forex.data.api.response

data class TransactionLimitData(
    var CASH_AMOUNT: String? = "",
    var CLIENT_ID: String? = "",
    var ERROR_MSG: String? = "",
    var IS_AMOUNT_EXCEEDED_CASH: String? = "",
    var IS_AMOUNT_EXCEEDED_TOTAL: String? = "",
    var IS_COUNT_EXCEEDED_MONTHLY: String? = "",
    var IS_COUNT_EXCEEDED_YEARLY: String? = "",
    var PAN_KYC_ID: String? = "",
    var PASS_KYC_ID: String? = ""
)
