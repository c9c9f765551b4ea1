/*
 * Holds a single Double with no default, so every construction must supply it.
 */
package org.fenvaren.forex.data.api.response

data class SendOTPResponse (
    var IS_REG_MOBILE: Double
) {

}
