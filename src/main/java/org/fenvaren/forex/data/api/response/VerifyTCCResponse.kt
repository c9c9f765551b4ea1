/*
 * Holds customer, KYC, stock and unit ids plus a name; each field is nullable, defaulting to 0 or
 * empty.
 */
package org.fenvaren.forex.data.api.response

data class VerifyTCCResponse(
    var CUSTOMER_ID: Int? = 0,
    var CUSTOMER_KYC_ID: Int? = 0,
    var CUST_NAME: String? = "",
    var STOCK_DET_ID: Int? = 0,
    var UNIT_ID: Int? = 0
)
