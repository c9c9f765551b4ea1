/*
 * Holds a signed-in user's profile, session token and numeric status fields, each nullable with
 * empty or zero defaults.
 */
package org.fenvaren.forex.data.model

data class User(

    var customerName: String? = "",
    var email: String? = "",
    var mobileNumber: String? = "",
    var ONLE_ADD_ID: Int? = 0,
    var OTP_STATUS: Int? = 0,
    var ROLE_ID: Int? = 0,
    var token: String? = "",
    var userId: Int? = 0,
    var prefix_ImageUrl: String? = ""
)
