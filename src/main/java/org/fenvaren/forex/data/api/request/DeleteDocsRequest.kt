/*
 * Holds the fields of a delete request that can name several files at once, with an Int USER_ID.
 */
package org.fenvaren.forex.data.api.request

data class DeleteDocsRequest(
    var DELETED_FILE_NAME: ArrayList<DeletedFileName>? = arrayListOf(),
    var MethodName: String? = "",
    var Token: String? = "",
    var USER_ID: Int? = 0
)
