/*
 * Carries four nullable text fields, each given a default rather than null.
 */
package org.fenvaren.forex.data.api.response

data class TransRateUpdateResponse(
    var Gateway_Trans_id: String? = "",
    var Name: String? = "",
    var ReferenceNo: String? = "",
    var Value: String? = ""
)
