/*
 * Holds one sub-purpose record whose camel-case properties map to upper-case JSON keys through
 * Gson's SerializedName annotations; every field defaults to null.
 */
package org.fenvaren.forex.data.api.response

import com.google.gson.annotations.SerializedName

data class PurposeCategoryResponse (
        @SerializedName("SUB_PURPOSE_ID")
    var subPurposeID: Int? = null,
        @SerializedName("SUB_PURPOSE_NAME")
    var subPurposeName: String? = null,
        @SerializedName("DESCRIPTION")
    var subDescription: String? = null

) {

}
