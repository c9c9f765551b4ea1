/*
 * Wraps just a method name, nullable and empty by default.
 */
package org.fenvaren.forex.data.api.request

data class GetConfigValuesRequest(
    var MethodName : String? = ""
)
