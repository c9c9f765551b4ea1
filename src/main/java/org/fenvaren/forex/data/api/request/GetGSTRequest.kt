/*
 * Bundles amounts, charges, user, session and purpose ids for one request, with numbers partly
 * typed as strings.
 */
package org.fenvaren.forex.data.api.request

data class GetGSTRequest(
    var MethodName : String? = "",
    var RemittanceType : Int? = 0,
    var amount : String? = "",
    var handlingCharge : String? = "",
    var isHandlingChargeEnabled : String? = "",
    var USER_ID : String? = "",
    var Token : String? = "",
    var OtherAmount : Int? = 0,
    var portalTransType : String? = "",
    var clientID : String? = "",
    var PurposeId : Int? = 0,
    var SubPurposeId : Int? = 0

)
