/*
 * Pairs a nullable Double amount with a nullable Int ID, both defaulting to zero.
 */
package org.fenvaren.forex.data.api.request

data class ORDER_TRAVELLERS(
    var ADVANCE_AMOUNT: Double? = 0.0,
    var ONLE_TRANS_DET_ID: Int? = 0
)
