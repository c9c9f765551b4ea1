/*
 * Groups a transaction id, token, user id, currency type and a list of ORDER_TRAVELLERS into one
 * request.
 */
package org.fenvaren.forex.data.api.request

data class TransRateUpdateRequest(
    var CREATED_THROUGH: String? = "1",
    var CURRENCY_TYPE: String? = "",
    var MethodName: String? = "",
    var ONLE_TRANS_ID: String? = "",
    var PG_TYPE: Int?=1,
    var TRAVELLERS: ArrayList<ORDER_TRAVELLERS>? = arrayListOf(),
    var Token: String? = "",
    var USER_ID: String? = ""
)
