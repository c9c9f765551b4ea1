/*
 * A request body that holds only a method name, which defaults to an empty string.
 */
package org.fenvaren.forex.data.api.request

data class StatesRequest(
    var MethodName: String? = ""
)
