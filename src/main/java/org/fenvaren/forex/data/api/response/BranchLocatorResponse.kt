/*
 * Wraps a nullable list of branch details, defaulting to empty, under StateList.
 */
package org.fenvaren.forex.data.api.response

data class BranchLocatorResponse(var StateList : List<BranchDetailsResponse>? = listOf())
