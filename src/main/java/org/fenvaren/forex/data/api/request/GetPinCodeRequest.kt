/*
 * Carries a method name and pincode search text, both defaulting empty.
 */
package org.fenvaren.forex.data.api.request

data class GetPinCodeRequest(var MethodName: String? = "",var Pincode_Search: String? = "")
