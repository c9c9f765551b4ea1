/*
 * Carries a single nullable token string, empty by default.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetTechProcessResponse(
    var Token: String? = "",
)
