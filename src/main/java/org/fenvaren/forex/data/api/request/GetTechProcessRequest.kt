/*
 * Groups method name, transaction ID and total amount, all as text defaulting empty.
 */
package org.fenvaren.forex.data.api.request

data class GetTechProcessRequest(
    var MethodName: String? = "",
    var TransactionId: String? = "",
    var TotalAmount: String? = ""
)
