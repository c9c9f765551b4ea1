/*
 * Holds the mutable fields of a document upload request, pairing the file in IMG with string and
 * integer identifiers.
 */
package org.fenvaren.forex.data.api.request

import java.io.File

/**
 * IMG is the only parameter without a default, so every construction must pass it, even as null.
 */
data class DocumentUploadRequestPart(
	var FILE_TYPE: String = "",
	var ID: String = "",
	var MethodName: String? = "",
	var TYPE: String = "",
	var Token: String? = "",
	var USER_ID: String? = "",
	var USER_TYPE: Int = 1,
	var CLIENT_ID: String? = "0",
	var CLIENT_KYC_ID_PAN: String? = "0",
	var CLIENT_KYC_ID_PASSPORT: String? = "0",
	var PRIVILEGE_CARD_NO: String? = "0",
	var CLIENT_KYC_ID_AADHAR:String? ="0",
	var CLIENT_KYC_ID_VOTER_ID:String? ="0",
	var CLIENT_KYC_ID_DRIVING_LICENSE:String? ="0",
	var DOC_TYPE:String? ="",
	var IMG: File?,
	var TRAVELER_ID: Int?=0,
	var TRAVELER_TYPE: Int?=1,
	var ORDER_ID: String?=""
)
