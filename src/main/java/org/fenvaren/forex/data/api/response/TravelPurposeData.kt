/*
 * Describes one travel purpose; its ID defaults to 0 and both names to empty strings.
 */
package org.fenvaren.forex.data.api.response

data class TravelPurposeData(
    var PURPOSE_TYPE: String? = "",
    var TRAVEL_PURPOSE_ID: Int? = 0,
    var TRAVEL_PURPOSE_NAME: String? = ""
)
