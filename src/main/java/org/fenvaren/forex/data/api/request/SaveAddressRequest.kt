/*
 * Holds address lines, locality fields, and the method name, token and user ID, all as mutable
 * nullable strings with defaults.
 */
package org.fenvaren.forex.data.api.request

data class SaveAddressRequest(
    var ADDRESS_1: String? = "",
    var ADDRESS_2: String? = "",
    var ADDRESS_ID: String? = "0",
    var CITY: String? = "",
    var DISTRICT: String? = "",
    var LANDMARK: String? = "",
    var MethodName: String? = "",
    var PINCODE: String? = "",
    var STATE: String? = "",
    var Token: String? = "",
    var USER_ID: String? = ""
)
