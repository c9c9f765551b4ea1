/*
 * Request pairing a mobile number with a method name, both nullable and empty by default.
 */
package org.fenvaren.forex.data.api.request

data class CustomerByMobileRequest(
    var MOBILE_NO: String? = "",
    var MethodName: String? = ""
)
