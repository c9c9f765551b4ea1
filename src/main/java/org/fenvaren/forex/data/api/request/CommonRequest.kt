/*
 * Request carrying one required, read-only, non-null method name, with no default.
 */
package org.fenvaren.forex.data.api.request

data class CommonRequest(
    val MethodName: String
)
