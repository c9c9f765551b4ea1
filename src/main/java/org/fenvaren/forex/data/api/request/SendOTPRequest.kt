/*
 * Carries a method name, a mobile number and an IsLogin flag that defaults to true.
 */
package org.fenvaren.forex.data.api.request

data class SendOTPRequest(
    var MethodName: String? = "",
    var MOBILE: String? = "",
    var IsLogin: Boolean? = true
)
