/*
 * Holds a name-value pair of nullable strings, both defaulting to empty.
 */
package org.fenvaren.forex.data.api.response

data class UpdatePGTypeResponse(
    var Name: String? = "",
    var Value: String? = ""
)
