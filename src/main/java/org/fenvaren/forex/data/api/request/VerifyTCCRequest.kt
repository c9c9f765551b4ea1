/*
 * Carries a card number, method name, user id and token, all defaulting to empty strings.
 */
package org.fenvaren.forex.data.api.request

data class VerifyTCCRequest(
    var CARD_NO: String? = "",
    var MethodName: String? = "",
    var USER_ID: String? = "",
    var Token: String? = ""
)
