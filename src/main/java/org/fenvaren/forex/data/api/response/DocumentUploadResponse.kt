/*
 * Carries a nullable Name and Value pair, both defaulting to empty strings.
 */
package org.fenvaren.forex.data.api.response

data class DocumentUploadResponse(var Name : String? = "",
                                  var Value : String? = "")
