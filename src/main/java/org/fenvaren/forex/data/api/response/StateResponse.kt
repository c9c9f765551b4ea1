/*
 * Carries a state's code, numeric id and name, each nullable with a default.
 */
package org.fenvaren.forex.data.api.response

data class StateResponse(
    var STATE_CODE: String? = "",
    var STATE_ID: Int? = 0,
    var STATE_NAME: String? = ""
)
