/*
 * Pairs a nullable branch ID with a nullable name, defaulting to zero and an empty string.
 */
package org.fenvaren.forex.data.api.response

data class GetBranchListData(
    var BRANCH_ID: Int? = 0,
    var BRANCH_NAME: String? = ""
)
