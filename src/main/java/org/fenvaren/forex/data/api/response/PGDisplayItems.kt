/*
 * Holds one key-value display row; both strings default to empty and are never null.
 */
package org.fenvaren.forex.data.api.response

data class PGDisplayItems (
        var display_key: String = "",
        var display_value: String = ""
) {

}
