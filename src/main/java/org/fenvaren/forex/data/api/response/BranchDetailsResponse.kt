/*
 * Holds one branch's address, names, codes, two contacts, email and state as mutable nullable
 * strings.
 */
package org.fenvaren.forex.data.api.response

/**
 * Every parameter defaults to an empty string, so a no-argument constructor exists.
 */
data class BranchDetailsResponse(var Address : String? = "",
                                 var Branch : String? = "",
                                 var BranchCode : String? = "",
                                 var Contact1 : String? = "",
                                 var Contact2 : String? = "",
                                 var Email : String? = "",
                                 var State : String? = "")
