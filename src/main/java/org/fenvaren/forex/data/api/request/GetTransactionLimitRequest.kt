/*
 * Gathers client, KYC, amount, purpose and currency details for one request, all as mutable
 * nullable strings.
 */
package org.fenvaren.forex.data.api.request

data class GetTransactionLimitRequest(
    var BC_AMOUNT: String? = "",
    var CLIENT_ID: String? = "",
    var CLIENT_NAME: String? = "",
    var DOB: String? = "",
    var KYC1: String? = "",
    var KYC2: String? = "",
    var MOBILE_NO: String? = "",
    var MethodName: String? = "",
    var NET_AMOUNT: String? = "",
    var PurposeId: String? = "",
    var RESIDENT_TYPE_ID: String? = "",
    var USER_ID: String? = "",
    var CURRENCY_TYPE: String? = "",
    var Token: String? = ""
)
