/*
 * Holds the fields of a delete-address request, where ADDRESS_ID and USER_ID are strings rather
 * than ints.
 */
package org.fenvaren.forex.data.api.request

data class DeleteAddressRequest(
    var ADDRESS_ID: String? = "",
    var MethodName: String?="",
    var Token: String?="",
    var USER_ID: String?=""
)
