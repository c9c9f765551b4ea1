/*
 * Pairs a method name with a pincode string, both nullable and defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class GetBranchesRequest(
    var MethodName : String? = "",
    var PINCODE : String? = ""
)
