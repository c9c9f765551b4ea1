/*
 * Bundles a method name, user ID, traveller ID and token as nullable strings defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class DeleteTravellerRequest(
    var MethodName: String? = "",
    var USER_ID: String? = "",
    var TRAVELLER_ID: String? = "",
    var Token: String? = ""
)
