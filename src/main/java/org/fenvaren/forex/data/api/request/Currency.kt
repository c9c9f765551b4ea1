/*
 * Mutable currency record whose nullable fields all default to zero, with three amounts and rates
 * held as "0.0" strings and the rest as Doubles or Ints.
 */
package org.fenvaren.forex.data.api.request

data class Currency(
    var BC_AMOUNT: String? = "0.0",
    var BC_EXCHANGE_RATE: Double? = 0.0,
    var BC_LC_RATE: String? = "0.0",
    var CURRENCY_ID: Int? = 0,
    var CURRENCY_TYPE: Int? = 0,
    var DEALING_ROOM_RATE: Double? = 0.0,
    var EXHANGE_RATE_ID: Int? = 0,
    var FC_AMOUNT: Int? = 0,
    var LC_AMOUNT: String? = "0.0",
    var REALIZATION_RATE: Double? = 0.0,
    var TRANS_RATE: Double? = 0.0
)
