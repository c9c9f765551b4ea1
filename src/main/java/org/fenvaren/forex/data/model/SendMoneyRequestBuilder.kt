/*
 * Gathers the selections and amounts for a money transfer in one mutable object: three nullable
 * response objects, then identifiers, amounts, charges and taxes, mostly as strings. Every
 * property is a var with a default, so callers can fill it step by step.
 */
package org.fenvaren.forex.data.model

import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse

data class SendMoneyRequestBuilder(
    var SELECTED_BENEFICIARY: BeneficiaryListResponse? = null,
    var SELECTED_CURRENCY: SaveTransactionCurrencies? = null,
    var SWIFT_TRANSFER_PURPOSE: GetTransferPurposeResponse? = null,
    var RELATIONSHIP_ID: String? = "0",
    var FUND_SOURCE_ID: String = "0",
    var CHARGE_DEDUCTION_HANDLING_ID: String = "0",
    var AMOUNT_SENT_THROUGH_OTHERS: String = "",
    var AMOUNT_IN_FC: String = "",
    var AMOUNT_IN_INR: String = "",
    var SELECTED_BRANCH: Int = 0,
    var SWIFT_EDUCTION_DOC_TYPE: String = "",
    var SWIFT_EDUCATION_DOC_NAME: String = "",
    var EDU_BENEFICIARY_PASSPORT_NO: String = "",
    var EDU_NAME_OF_STUDENT: String = "",
    var EDU_STUDENT_ID: String = "",
    var EDU_STUDENT_DOB: String = "",
    var TOTAL_AMOUNT: String = "0",
    var PAY_TOTAL: String = "0",
    var TOTAL_AMOUNT_WITHOUT_ROUNDING: Double = 0.0,
    var PAN_NUMBER: String = "0",
    var BANK_CHARGE: String? = "0",
    var HANDLING_CHARGES: String? = "0",
    var NOSTRO_CHARGES: String? = "0",
    var GST: String? = "0",
    var TCS: String? = "0",
    var OTHER_CHARGES: String? = "0",
    var TOTAL_GST: String? = "0",
    var CGST: String? = "0",
    var SGST: String? = "0",
    var PAYMENT_MODE: Int = 1,
    var IS_REFERRAL: Int? = 0,
    var ROUNDOFF_AMOUNT: String = "0.00",
    var ADVANCE_AMOUNT: String = "0",
    var CUSTOM_AMOUNT: String = "0",
    var PREV_BENFICIARY_ID: String = "0"
)
