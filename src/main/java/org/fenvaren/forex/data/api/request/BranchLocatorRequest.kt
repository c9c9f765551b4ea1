/*
 * Request holding one mutable method name, empty by default and nullable.
 */
package org.fenvaren.forex.data.api.request

data class BranchLocatorRequest(
    var MethodName: String? = ""
)
