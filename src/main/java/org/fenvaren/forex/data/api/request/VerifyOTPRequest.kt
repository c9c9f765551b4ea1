/*
 * Carries a mobile number, method name and OTP, each defaulting to an empty string.
 */
package org.fenvaren.forex.data.api.request

data class VerifyOTPRequest(
    var MOBILE: String? = "",
    var MethodName: String? = "",
    var OTP: String? = ""
)
