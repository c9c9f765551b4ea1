/*
 * Carries a method name with state and country IDs, all nullable strings defaulting to empty.
 */
package org.fenvaren.forex.data.api.request

data class DistrictRequest(
    var MethodName: String? = "",
    var STATE_ID: String? = "",
    var COUNTRY_ID: String? = ""
)
