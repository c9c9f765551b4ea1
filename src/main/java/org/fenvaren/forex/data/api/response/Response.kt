/*
 * Carries an error code and message, both nullable strings that default to empty.
 */
package org.fenvaren.forex.data.api.response

data class Response (
    var ERROR_CODE: String? = "",
    var ERROR_MSG: String? = ""
) {

}
