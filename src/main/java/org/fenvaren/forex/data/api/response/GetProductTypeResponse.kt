/*
 * Pairs a product type id with its name, defaulting to zero and empty.
 */
package org.fenvaren.forex.data.api.response

import androidx.annotation.Keep

@Keep
data class GetProductTypeResponse(
    var PRODUCT_TYPE_ID: Int? = 0,
    var PRODUCT_TYPE_NAME: String? = "",
)
