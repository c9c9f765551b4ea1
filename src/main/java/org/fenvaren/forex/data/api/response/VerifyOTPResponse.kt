/*
 * Holds the OTP check result, user details and token; numeric fields default to 0 and text fields
 * to empty.
 */
package org.fenvaren.forex.data.api.response

data class VerifyOTPResponse(
    var CUST_NAME: String? = "",
    var EMAIL: String? = "",
    var MOB_NUMBER: String? = "",
    var ONLE_ADD_ID: Int? = 0,
    var OTP_STATUS: Int? = 0,
    var ROLE_ID: Int? = 0,
    var Token: String? = "",
    var USER_ID: Int? = 0
)
