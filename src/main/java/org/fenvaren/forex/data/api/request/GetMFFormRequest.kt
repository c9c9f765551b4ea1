/*
 * Bundles the account, beneficiary, bank, amount, currency and credential fields of one request
 * into a mutable data class of nullable strings.
 */
package org.fenvaren.forex.data.api.request

/**
 * Each property is a var with a default, so callers can build it empty and fill fields later; data
 * class derives equals, hashCode, toString and copy from all twenty properties.
 */
data class GetMFFormRequest(
    var ADDRESS: String? = "",
    var AMOUNT: String? = "",
    var BENEFICIARY_ACC_NUMBER: String? = "",
    var BENEFICIARY_BANK: String? = "",
    var BENEFICIARY_BANK_ADDRESS: String? = "",
    var BENEFICIARY_NAME: String? = "",
    var CURRENCY_TYPE: String? = "0",// "0" by default
    var IBAN_NUMBER: String? = "",
    var ID: String? = "0", // "0" by default
    var MethodName: String? = "",
    var NAME: String? = "",
    var PURPOSE: String? = "",
    var ROUTING_NUMBER: String? = "",
    var SWIFT_CODE: String? = "",
    var USER_ID: String? = "",
    var Token: String? = "",
    var PAN_NUMBER: String? = "",
    var CURRENCY: String? = "",
    var CURRENCY_AMOUNT: String? = "",
    var CLIENT_ID: String? = ""

    )
