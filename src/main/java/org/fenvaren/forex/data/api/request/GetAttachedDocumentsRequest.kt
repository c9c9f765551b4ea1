/*
 * Carries four nullable request fields that all default to null rather than empty strings.
 */
package org.fenvaren.forex.data.api.request

data class GetAttachedDocumentsRequest(
	var APPLICATION_TYPE: String? = null,
	var DOC_NAME: String? = null,
	var DOC_TYPE_ID: Int? = null,
	var MethodName: String? = null
)
