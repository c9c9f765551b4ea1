package org.fenvaren.forex.data.model

/**
 * Every property has a default, so an instance can be built with no arguments, yet each can still
 * be set to null. Equality compares all fields, isSelected included. BC_AMOUNT and LC_AMOUNT are
 * strings, while FC_AMOUNT is an Int.
 */
data class SaveTransactionCurrencies(

    var BC_AMOUNT: String? = "0",
    var BC_EXCHANGE_RATE: Double? = 0.0,
    var BC_LC_RATE: String? = "0",
    var CURRENCY_ID: Int? = 0,
    var CURRENCY_TYPE: Int? = 0,
    var DEALING_ROOM_RATE: Double? = 0.0,
    var EXHANGE_RATE_ID: Int? = 0,
    var FC_AMOUNT: Int? = 0,
    var LC_AMOUNT: String? = "0",
    var REALIZATION_RATE: Double? = 0.0,
    var TRANS_RATE: Double? = 0.0,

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
    var CURRENCY_MAX_RATE: Double? = 0.0,
    var CURRENCY_NAME: String? = "",
    var CURRENCY_REALIZATION_RATE: Double? = 0.0,
    var ISO_CODE2: String? = "",
    var SWIFT_BC_EXCHNGE_RATE: Double? = 0.0,
    var SWIFT_DEALING_ROOM_RATE: Double? = 0.0,
    var SWIFT_EXCHNGE_RATE_ID: Double? = 0.0,
    var SWIFT_MAX_RATE: Double? = 0.0,
    var SWIFT_REALIZATION_RATE: Double? = 0.0,
    var isSelected:Boolean? = false,
    var currencyCartId:String? = ""
)
