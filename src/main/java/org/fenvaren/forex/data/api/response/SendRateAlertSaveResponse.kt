/*
 * Carries three nullable text fields; only Value defaults to null.
 */
package org.fenvaren.forex.data.api.response

data class SendRateAlertSaveResponse(
    var Name: String? = "",
    var Value: String? = null,
    var SMS: String? = "")
