/*
 * Mutable request payload for the API whose fields all default to an empty string or zero, so
 * callers can build it empty and fill fields later.
 */
package org.fenvaren.forex.data.api.request

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor fields.
 */
data class GetGSTSwiftRequest(
    var MethodName: String? = "",
    var RemittanceType: Int? = 0,
    var amount: String? = "",
    var handlingCharge: String? = "",
    var isHandlingChargeEnabled: String? = "",
    var USER_ID: String? = "",
    var Token: String? = "",
    var portalTransType: String? = "",
    var OtherAmount: String? = "",
    var clientID: String? = "",
    var PurposeId: Int? = 0,
    var SubPurposeId: Int? = 0
)
