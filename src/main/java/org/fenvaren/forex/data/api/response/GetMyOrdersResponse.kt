/*
 * Holds one order row: ids, status, type, date text, currency and two amounts, all nullable with
 * zero or empty defaults.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetMyOrdersResponse(
    var CURRENCY_TYPE: String? = "",
    var LC_AMOUNT: Double? = 0.0,
    var ORDER_ID: String? = "",
    var STATUS: String? = "",
    var TRANSACTION_DATE: String? = "",
    var TRANSACTION_TYPE: String? = "",
    var USER_ID: String? = "",
    var TOTAL_ADVANCE_AMOUNT: Double? = 0.0
)
