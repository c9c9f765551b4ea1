/*
 * Holds a method name, a token and an integer user id, all nullable and defaulting to empty or
 * zero.
 */
package org.fenvaren.forex.data.api.request

data class GetBeneficiaryRequest(
    var MethodName : String? = "",
    var Token : String? = "",
    var USER_ID : Int? = 0
)
