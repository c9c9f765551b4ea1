/*
 * Carries ten mutable, nullable text fields, each given a default, so it can be built with no
 * arguments.
 */
package org.fenvaren.forex.data.api.response

data class SignupResponse(
    var CUST_NAME: String? = "",
    var EMAIL: String? = "",
    var MOB_NUMBER: String? = "",
    var Name: String? = "",
    var ONLE_ADD_ID: String? = "",
    var ROLE_ID: String? = "",
    var SMS: String? = "",
    var Token: String? = "",
    var USER_ID: String? = "0",
    var Value: String? = ""
)
