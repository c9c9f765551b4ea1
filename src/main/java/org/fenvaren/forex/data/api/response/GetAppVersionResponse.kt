/*
 * Holds supported and current version strings; both are nullable and default to empty strings.
 */
package org.fenvaren.forex.data.api.response

data class GetAppVersionResponse(
    var SUPPORT_VERSION: String? = "",
    var VERSION: String? = ""
)
