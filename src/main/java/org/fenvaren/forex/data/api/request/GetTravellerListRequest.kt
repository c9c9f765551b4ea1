/*
 * Holds a method name, token and user ID as mutable nullable strings, each defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class GetTravellerListRequest(
    var MethodName: String? = "",
    var Token: String? = "",
    var USER_ID: String? = ""
)
