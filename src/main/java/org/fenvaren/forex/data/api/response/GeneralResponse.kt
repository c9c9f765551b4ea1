/*
 * Carries nullable Name, Value and Message strings, each defaulting to empty.
 */
package org.fenvaren.forex.data.api.response

data class GeneralResponse(var Name : String? = "",
                           var Value : String? = "",
                            var Message : String? = "")
