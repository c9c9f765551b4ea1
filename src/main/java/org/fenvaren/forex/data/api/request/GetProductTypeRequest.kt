/*
 * Carries only a method name, a nullable string that defaults to empty.
 */
package org.fenvaren.forex.data.api.request

data class GetProductTypeRequest(var MethodName: String? = "")
