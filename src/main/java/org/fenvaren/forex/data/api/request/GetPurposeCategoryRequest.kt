/*
 * Pairs a method name with a purpose ID, both defaulting empty.
 */
package org.fenvaren.forex.data.api.request

data class GetPurposeCategoryRequest(var MethodName: String? = "",var PurposeID: String? = "")
