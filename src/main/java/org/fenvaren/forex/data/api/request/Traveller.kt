/*
 * Describes one traveller with an ID, a type, charge and total amounts, and a list of Currency
 * entries.
 */
package org.fenvaren.forex.data.api.request

data class Traveller(
    var ID: String? = "0",
    var TRAVELER_TYPE: Int? = 0,
    var ADVANCE_AMOUNT: Double? = 0.0,
    var GST: String? = "0.0",
    var HANDLING_CHARGE_AMT: Int? = 0,
    var ROUND_OFF_AMT: String? = "0",
    var TOTAL_AMT: Int? = 0,
    var TOTAL_BC_AMT: String? = "0",
    var CURRENCIES: ArrayList<Currency>? = arrayListOf()
)
