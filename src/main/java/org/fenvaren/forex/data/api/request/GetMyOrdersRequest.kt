/*
 * Groups method name, token and user ID as nullable strings defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class GetMyOrdersRequest(
    var MethodName: String? = "",
    var Token: String? = "",
    var USER_ID: String? = ""
)
