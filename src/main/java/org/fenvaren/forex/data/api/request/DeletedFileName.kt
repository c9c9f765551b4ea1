/*
 * Wraps one nullable file name, which defaults to an empty string.
 */
package org.fenvaren.forex.data.api.request

data class DeletedFileName (
    var FILE_NAME: String? = ""
)
