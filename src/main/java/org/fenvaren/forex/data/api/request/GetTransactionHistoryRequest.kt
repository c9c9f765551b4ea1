/*
 * Bundles method name, order ID, token and user ID, each defaulting empty.
 */
package org.fenvaren.forex.data.api.request

data class GetTransactionHistoryRequest(
    var MethodName: String? = "",
    var ORDER_ID: String? = "",
    var Token: String? = "",
    var USER_ID: String? = ""
)
