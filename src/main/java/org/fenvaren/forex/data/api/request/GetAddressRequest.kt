/*
 * Carries MethodName, USER_ID and Token, each nullable and defaulting to an empty string.
 */
package org.fenvaren.forex.data.api.request

data class GetAddressRequest(
    var MethodName: String? = "",
    var USER_ID: String? = "",
    var Token: String? = ""
)
