/*
 * Groups method name, order ID, user ID and token as nullable strings defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class GetOrderDetailsRequest(
    var MethodName: String? = "",
    var ORDER_ID: String? = "",
    var USER_ID: String? = "",
    var Token: String? = ""
)
