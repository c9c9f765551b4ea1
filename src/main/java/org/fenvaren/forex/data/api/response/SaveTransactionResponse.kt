/*
 * Holds four nullable transaction strings, each defaulting to empty.
 */
package org.fenvaren.forex.data.api.response

data class SaveTransactionResponse (
    var Gateway_Trans_id: String? = "",
    var Name: String? = "",
    var ReferenceNo: String? = "",
    var Value: String? = ""
) {

}
