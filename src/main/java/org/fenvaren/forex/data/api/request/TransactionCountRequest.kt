/*
 * Carries a method name, token and client id, all nullable strings that default to empty.
 */
package org.fenvaren.forex.data.api.request

data class TransactionCountRequest(
    var MethodName: String? ="",
    var Token:String?  ="",
    var ClientId: String? = ""
)
