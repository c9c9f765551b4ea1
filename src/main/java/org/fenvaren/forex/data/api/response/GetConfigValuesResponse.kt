/*
 * Holds one set of configuration values as a mutable data class: bank account details, charges,
 * amount limits, payment gateway settings, currency rates and header ids. Every property has a
 * default, so an instance can be built with no arguments.
 */
package org.fenvaren.forex.data.api.response

/**
 * Properties up to PINCODE are nullable, so callers must null-check them even though they start as
 * "" or 0.0. Those from DELIVERY_UNIT_ID onward are non-null.
 */
data class GetConfigValuesResponse(
    var ACCOUNT_NO: String? = "",
    var ACCOUNT_TITLE: String? = "",
    var BANK_BRANCH: String? = "",
    var BANK_CHARGE: Double? = 0.0,
    var BANK_IFC: String? = "",
    var BANK_NAME: String? = "",
    var DELIVERY_DATE_START: Double? = 0.0,
    var EDUCATION_PURPOSE_ID: Double? = 0.0,
    var HANDLING_CHARGE_BRANCH: Double? = 0.0,
    var HANDLING_CHARGE_DOOR: Double? = 0.0,
    var HANDLING_CHARGE_SWIFT: Double? = 0.0,
    var IMAGE_URL: String? = "",
    var MAX_PER_PERSON_CARDS: Double? = 0.0,
    var MAX_PER_PERSON_CURRENCY: Double? = 0.0,
    var MAX_TRANSACTION_AMOUNT: Double? = 0.0,
    var MINIMUM_PAYMENT_AMOUNT: Double? = 0.0,
    var MIN_FREE_DELIVERY: Double? = 0.0,
    var MIN_TRANSACTION_AMOUNT: Double? = 0.0,
    var NOSTRO_CHARGE: Double? = 0.0,
    var GateWayUrlKey: String? = "",
    var GateWayUrlValue: String? = "",
    var GateWayMarchantCode: String? = "",
    var GateWayShoppingCartDetails: String? = "",
    var PINCODE : String? = "",
    var DELIVERY_UNIT_ID: String="",
    var indianCurrencyRateForCurrency: Double = 0.0,
    var indianCurrencyRateForCard: Double = 0.0,
    var indianCurrencyRateForSwift: Double = 0.0,
    var GST_HEADER: Int = 0,
    var OTHER_CHARGE_HEADER: Int = 0,
    var TCS_LOAN_HEADER_ID: Int = 0,
    var TCS_OWN_HEADER_ID: Int = 0
)
