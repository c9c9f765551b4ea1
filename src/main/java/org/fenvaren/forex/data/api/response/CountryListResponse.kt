/*
 * Describes one country by id, name, ISO and short codes, plus two integer flags.
 */
package org.fenvaren.forex.data.api.response

/**
 * The flags are Int rather than Boolean, and each defaults to 0.
 */
data class CountryListResponse ( var COUNTRY_ID : Int? = 0,
                                 var COUNTRY_NAME : String? = "",
                                 var ISO_CODE : String? = "",
                                 var IS_STATE_ENABLED_FOR_MONEYGRAM : Int? = 0,
                                 var IS_SWIFT_CODE_MANDATORY : Int? = 0,
                                 var SHORT_CODE : String? = "")
