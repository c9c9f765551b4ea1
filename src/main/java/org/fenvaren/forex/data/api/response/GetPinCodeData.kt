/*
 * Pairs a pin code string with an org unit id, both nullable.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetPinCodeData(
    var ORG_UNITID: Int? = 0,
    var PIN_CODE: String? = "",
)
