/*
 * Holds a beneficiary save request as nullable, mutable properties that each have a default, so
 * the no-argument constructor builds a complete instance and callers set fields one by one.
 */
package org.fenvaren.forex.data.api.request

/**
 * Text fields default to empty strings, except BENEFICIARY_ID ("0") and CREATED_THROUGH ("1");
 * IS_ACTIVE defaults to 1, and BENEFICIARY_COUNTRY and USER_ID default to 0.
 */
data class SaveBeneficiaryRequest(
    var BENEFICIARY_ACC_NO: String? = "",
    var BENEFICIARY_ADDRESS1: String? = "",
    var BENEFICIARY_ADDRESS2: String? = "",
    var BENEFICIARY_BANK: String? = "",
    var BENEFICIARY_BANK_ADDRESS1: String? = "",
    var BENEFICIARY_BANK_ADDRESS2: String? = "",
    var BENEFICIARY_BANK_BRANCH: String? = "",
    var BENEFICIARY_COUNTRY: Int? = 0,
    var BENEFICIARY_ID: String? = "0",
    var BENEFICIARY_NAME: String? = "",
    var CREATED_THROUGH: String? = "1",
    var IBAN_NUMBER: String? = "",
    var IS_ACTIVE: Int? = 1,
    var MethodName: String? = "",
    var SORT_CODE: String? = "",
    var SWIFT_CODE: String? = "",
    var USER_ID: Int? = 0,
    var Token: String? = ""
)
