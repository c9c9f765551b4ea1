/*
 * Holds a payment gateway update as mutable nullable fields, each with a default so an instance
 * can be built empty and filled in later.
 */
package org.fenvaren.forex.data.api.request

/**
 * Defaults: PG_TYPE is "1", STATUS and Payment_Type are 0, and all other fields are empty strings.
 */
data class UpdatePGTypeRequest(
    var MethodName: String? = "",
    var Token: String? = "",
    var ONLE_TRANSACTION_ID: String? = "",
    var GatewayTransId: String? = "",
    var PG_TYPE: String? = "1",
    var STATUS: Int? = 0,
    var GATEWAY_REF_ID: String? = "",
    var Amount: String? = "",
    var AdvAmount: String? = "",
    var USER_ID: String? = "",
    var Payment_Type: Int? = 0
)
