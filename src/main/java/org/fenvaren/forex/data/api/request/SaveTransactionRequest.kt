/*
 * Carries every field of a transaction save request as one mutable value, each defaulted so
 * callers can build it empty and set only what they know.
 */
package org.fenvaren.forex.data.api.request

import java.util.ArrayList

/**
 * Defaults run per construction, so each instance starts with its own empty TRAVELLERS and
 * CUSTOMER_DOCUMENTS lists, but copy() shares them; only CUSTOMER_DOCUMENTS cannot be null.
 */
data class SaveTransactionRequest(
    var ADDRESS_ID: String? = "0",
    var CGST: Double? = 0.0,
    var COUNTRY_ID: String? = "",
    var CREATED_THROUGH : Int? = 1,
    var CURRENCY_TYPE : Int? = 0,
    var DATE_OF_ARRIVAL: String? = "",
    var DATE_OF_DEPARTURE: String? = "",
    var DELIVERY_DATE: String? = "0",
    var DELIVERY_TYPE : Int? = 1,
    var DELIVERY_UNIT_ID : Int? = 0,
    var DESTINATION: String? = "",
    var LC_AMOUNT: Long? = 0,
    var MethodName: String? = "",
    var PAYMENT_TYPE : Int? = 0,
    var PG_TYPE: Int? = 1,
    var PINCODE: String? = "",
    var PURPOSE_ID: String? = "",
    var ROUND_OF_AMOUNT: String? = "",
    var SGST: Double? = 0.0,
    var TCC_CARDNO: String? = "0",
    var TOTAL_ADVANCE_AMOUNT : Int? = 0,
    var TRAVELLERS: ArrayList<Traveller>? = ArrayList(),
    var Token: String? = "",
    var USER_ID : Int? = 0,
    var CUSTOMER_DOCUMENTS:ArrayList<CustomerDocuments> = arrayListOf<CustomerDocuments>(),
    var SUB_PURPOSE_ID:String?=""

)
