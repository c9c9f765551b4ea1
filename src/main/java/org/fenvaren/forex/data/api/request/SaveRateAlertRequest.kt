/*
 * Carries a rate alert's fields as nullable strings, all defaulting to empty, so a caller sets
 * only the values it has.
 */
package org.fenvaren.forex.data.api.request

data class SaveRateAlertRequest(
    var ALERT_TYPE: String? = "",
    var CREATED_BY: String? = "",
    var CURRENCY: String? = "",
    var EMAIL: String? = "",
    var MOBILE: String? = "",
    var MethodName: String? = "",
    var PREF_RATE: String? = "",
    var PRODUCT_TYPE: String? = ""
)
