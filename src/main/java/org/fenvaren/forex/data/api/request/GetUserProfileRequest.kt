/*
 * Carries the same three nullable string fields as the traveller-list request, all defaulting to
 * empty, so it can be built with no arguments.
 */
package org.fenvaren.forex.data.api.request

data class GetUserProfileRequest(
    var MethodName: String? = "",
    var Token: String? = "",
    var USER_ID: String? = ""
)
