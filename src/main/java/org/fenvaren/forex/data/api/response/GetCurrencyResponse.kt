/*
 * Holds one currency record as mutable, nullable properties, each defaulted to 0, 0.0, an empty
 * string or false, so an instance can be built with no arguments.
 */
package org.fenvaren.forex.data.api.response

/**
 * Being a data class, equals, hashCode and copy cover every property, including isSelected,
 * amount, convertedAmount and cartId, so changing any of these also changes equality.
 */
data class GetCurrencyResponse(
    var CARD_BC_EXCHNGE_RATE: Double? = 0.0,
    var CARD_DEALING_ROOM_RATE: Double? = 0.0,
    var CARD_EXCHNGE_RATE_ID: Double? = 0.0,
    var CARD_MAX_RATE: Double? = 0.0,
    var CARD_REALIZATION_RATE: Double? = 0.0,
    var CONVERSION_MODE: Double? = 0.0,
    var CURRENCY_BC_EXCHNGE_RATE: Double? = 0.0,
    var CURRENCY_CODE: String? = "",
    var CURRENCY_DEALING_ROOM_RATE: Double? = 0.0,
    var CURRENCY_EXCHNGE_RATE_ID: Double? = 0.0,
    var CURRENCY_ID: Int? = 0,
    var CURRENCY_MAX_RATE: Double? = 0.0,
    var CURRENCY_NAME: String? = "",
    var CURRENCY_REALIZATION_RATE: Double? = 0.0,
    var ISO_CODE2: String? = "",
    var SWIFT_BC_EXCHNGE_RATE: Double? = 0.0,
    var SWIFT_DEALING_ROOM_RATE: Double? = 0.0,
    var SWIFT_EXCHNGE_RATE_ID: Double? = 0.0,
    var SWIFT_MAX_RATE: Double? = 0.0,
    var SWIFT_REALIZATION_RATE: Double? = 0.0,
    var isSelected: Boolean? = false,
    var amount: Double? = 0.0,
    var convertedAmount: Double? = 0.0,
    var cartId: String? = "",

)
