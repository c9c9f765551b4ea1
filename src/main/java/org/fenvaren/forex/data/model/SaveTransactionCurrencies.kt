/*
 * Holds one currency's amounts, its base, card, currency and SWIFT rate figures, a selection flag
 * and a cart id as one mutable value, with every field nullable and defaulting to zero or an empty
 * string. The primary constructor builds it directly, while the mask constructor starts from the
 * all-defaults instance and overwrites only the fields whose bit is clear. As a data class, its
 * equality, hashing, copy and toString cover all 32 fields, and because they are vars, an instance
 * hashes differently after it is changed.
 */
package org.fenvaren.forex.data.model

/**
 * Parameter order here is the bit order the mask constructor relies on: inserting, removing or
 * reordering a field shifts every later bit, and with 32 fields the Int mask has no bit left for
 * another one.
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
{
    /**
     * The form a Java caller uses for "all defaults but these": the 32 fields in order, then a
     * mask whose bit i set keeps field i at its default (-1 keeps all), then an unused marker.
     */
    constructor(BC_AMOUNT: String?, BC_EXCHANGE_RATE: Double?, BC_LC_RATE: String?, CURRENCY_ID: Int?, CURRENCY_TYPE: Int?, DEALING_ROOM_RATE: Double?, EXHANGE_RATE_ID: Int?, FC_AMOUNT: Int?, LC_AMOUNT: String?, REALIZATION_RATE: Double?, TRANS_RATE: Double?, CARD_BC_EXCHNGE_RATE: Double?, CARD_DEALING_ROOM_RATE: Double?, CARD_EXCHNGE_RATE_ID: Double?, CARD_MAX_RATE: Double?, CARD_REALIZATION_RATE: Double?, CONVERSION_MODE: Double?, CURRENCY_BC_EXCHNGE_RATE: Double?, CURRENCY_CODE: String?, CURRENCY_DEALING_ROOM_RATE: Double?, CURRENCY_EXCHNGE_RATE_ID: Double?, CURRENCY_MAX_RATE: Double?, CURRENCY_NAME: String?, CURRENCY_REALIZATION_RATE: Double?, ISO_CODE2: String?, SWIFT_BC_EXCHNGE_RATE: Double?, SWIFT_DEALING_ROOM_RATE: Double?, SWIFT_EXCHNGE_RATE_ID: Double?, SWIFT_MAX_RATE: Double?, SWIFT_REALIZATION_RATE: Double?, isSelected: Boolean?, currencyCartId: String?, defaultsMask: Int, marker: Any?) : this() {
        // this() first runs the primary constructor with every default, so each line below only
        // replaces a default. A clear bit copies the argument even when it is null, so mask 0 with
        // a null BC_AMOUNT stores null rather than "0". Example: mask 5 sets bits 0 and 2, keeping
        // BC_AMOUNT and BC_LC_RATE at "0" while every other field takes its argument.
        if (defaultsMask and (1 shl 0) == 0) this.BC_AMOUNT = BC_AMOUNT
        if (defaultsMask and (1 shl 1) == 0) this.BC_EXCHANGE_RATE = BC_EXCHANGE_RATE
        if (defaultsMask and (1 shl 2) == 0) this.BC_LC_RATE = BC_LC_RATE
        if (defaultsMask and (1 shl 3) == 0) this.CURRENCY_ID = CURRENCY_ID
        if (defaultsMask and (1 shl 4) == 0) this.CURRENCY_TYPE = CURRENCY_TYPE
        if (defaultsMask and (1 shl 5) == 0) this.DEALING_ROOM_RATE = DEALING_ROOM_RATE
        if (defaultsMask and (1 shl 6) == 0) this.EXHANGE_RATE_ID = EXHANGE_RATE_ID
        if (defaultsMask and (1 shl 7) == 0) this.FC_AMOUNT = FC_AMOUNT
        if (defaultsMask and (1 shl 8) == 0) this.LC_AMOUNT = LC_AMOUNT
        if (defaultsMask and (1 shl 9) == 0) this.REALIZATION_RATE = REALIZATION_RATE
        if (defaultsMask and (1 shl 10) == 0) this.TRANS_RATE = TRANS_RATE
        if (defaultsMask and (1 shl 11) == 0) this.CARD_BC_EXCHNGE_RATE = CARD_BC_EXCHNGE_RATE
        if (defaultsMask and (1 shl 12) == 0) this.CARD_DEALING_ROOM_RATE = CARD_DEALING_ROOM_RATE
        if (defaultsMask and (1 shl 13) == 0) this.CARD_EXCHNGE_RATE_ID = CARD_EXCHNGE_RATE_ID
        if (defaultsMask and (1 shl 14) == 0) this.CARD_MAX_RATE = CARD_MAX_RATE
        if (defaultsMask and (1 shl 15) == 0) this.CARD_REALIZATION_RATE = CARD_REALIZATION_RATE
        // Bit 16 is value 65536, so a mask of 65536 alone leaves only CONVERSION_MODE at 0.0 and
        // copies the other 31 arguments.
        if (defaultsMask and (1 shl 16) == 0) this.CONVERSION_MODE = CONVERSION_MODE
        if (defaultsMask and (1 shl 17) == 0) this.CURRENCY_BC_EXCHNGE_RATE = CURRENCY_BC_EXCHNGE_RATE
        if (defaultsMask and (1 shl 18) == 0) this.CURRENCY_CODE = CURRENCY_CODE
        if (defaultsMask and (1 shl 19) == 0) this.CURRENCY_DEALING_ROOM_RATE = CURRENCY_DEALING_ROOM_RATE
        if (defaultsMask and (1 shl 20) == 0) this.CURRENCY_EXCHNGE_RATE_ID = CURRENCY_EXCHNGE_RATE_ID
        if (defaultsMask and (1 shl 21) == 0) this.CURRENCY_MAX_RATE = CURRENCY_MAX_RATE
        if (defaultsMask and (1 shl 22) == 0) this.CURRENCY_NAME = CURRENCY_NAME
        if (defaultsMask and (1 shl 23) == 0) this.CURRENCY_REALIZATION_RATE = CURRENCY_REALIZATION_RATE
        if (defaultsMask and (1 shl 24) == 0) this.ISO_CODE2 = ISO_CODE2
        if (defaultsMask and (1 shl 25) == 0) this.SWIFT_BC_EXCHNGE_RATE = SWIFT_BC_EXCHNGE_RATE
        if (defaultsMask and (1 shl 26) == 0) this.SWIFT_DEALING_ROOM_RATE = SWIFT_DEALING_ROOM_RATE
        if (defaultsMask and (1 shl 27) == 0) this.SWIFT_EXCHNGE_RATE_ID = SWIFT_EXCHNGE_RATE_ID
        if (defaultsMask and (1 shl 28) == 0) this.SWIFT_MAX_RATE = SWIFT_MAX_RATE
        if (defaultsMask and (1 shl 29) == 0) this.SWIFT_REALIZATION_RATE = SWIFT_REALIZATION_RATE
        // Bit 30 is the highest positive bit, value 1073741824, so the largest positive mask that
        // keeps a single field keeps isSelected at false.
        if (defaultsMask and (1 shl 30) == 0) this.isSelected = isSelected
        // 1 shl 31 is the sign bit, so any negative mask, -1 included, keeps currencyCartId at its
        // empty-string default, and a non-negative mask always copies the argument.
        if (defaultsMask and (1 shl 31) == 0) this.currencyCartId = currencyCartId
    }
}
