/*
 * Names a single file to delete by FILE_NAME, next to the MethodName, Token and Int USER_ID
 * fields.
 */
package org.fenvaren.forex.data.api.request

data class DeleteDocumentRequest(
    var FILE_NAME: String? = "",
    var MethodName: String? = "",
    var Token: String? = "",
    var USER_ID: Int? = 0
)
