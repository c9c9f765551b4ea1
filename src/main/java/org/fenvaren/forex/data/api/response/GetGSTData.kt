/*
 * Holds one charge entry: name, header and type ids, amount and slab rate.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetGSTData(
    var CHARGE: Double? = 0.0,
    var CHARGEHEADERID: Int? = 0,
    var CHARGENAME: String? = "",
    var CHARGE_TYPE_ID: Int? = 0,
    var SLAB_RATE: Double? = 0.0

)
