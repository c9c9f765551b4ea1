/*
 * Pairs a nullable district id and name, defaulting to 0 and empty.
 */
package org.fenvaren.forex.data.api.response

data class DistrictResponse(
    var DISTRICT_ID : Int? = 0,
    var DISTRICT_NAME : String? = ""
)
