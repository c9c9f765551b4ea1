/*
 * Holds only a nullable method name that defaults to an empty string.
 */
package org.fenvaren.forex.data.api.request

data class GetCurrencyRequest(
    var MethodName : String? = ""
)
