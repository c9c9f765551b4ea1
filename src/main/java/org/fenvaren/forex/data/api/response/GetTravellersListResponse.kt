/*
 * Defines the shape of one traveller record that Moshi decodes from a JSON response. Each record
 * carries the address, contact, identity, PAN, passport and KYC fields. Every property except
 * isSelected is bound by @Json to an upper-case key spelled exactly as the property name. The
 * properties are mutable vars, so code can change a record after it is decoded.
 */
package org.fenvaren.forex.data.api.response

import com.squareup.moshi.Json

data class GetTravellersListResponse(

	@Json(name = "ADDRESS_1")
	var  ADDRESS_1: String? = "",

	@Json(name = "ADDRESS_2")
	var  ADDRESS_2: String? = "",

	@Json(name = "CITY")
	var  CITY: String? = "",

	@Json(name = "COUNTRY")
	var  COUNTRY: String? = "",

	@Json(name = "COUNTRY_ID")
	var  COUNTRY_ID: String? = "",

	@Json(name = "DISPLAY_NAME")
	var  DISPLAY_NAME: String? = "",

	@Json(name = "DISTRICT")
	var  DISTRICT: String? = "",

	@Json(name = "DISTRICT_ID")
	var  DISTRICT_ID: String? = "",

	@Json(name ="DOB")
	var  DOB: String? = "",

	@Json(name = "EMAIL")
	var  EMAIL: String? = "",

	@Json(name = "FIRST_NAME")
	var  FIRST_NAME: String? = "",

	@Json(name = "GENDER")
	var  GENDER: String? = "",

	@Json(name = "ID")
	var ID: String?="0",

	@Json(name = "ISMINOR")
	var  ISMINOR: Double? = 0.0,

	@Json(name = "KYC")
	var  KYC: String? = "",

	@Json(name = "LANDMARK")
	var  LANDMARK: String? = "",

	@Json(name = "LAST_NAME")
	var LAST_NAME: String? = "",

	@Json(name = "MOBILE")
	var  MOBILE: String? = "",

	@Json(name = "ONLE_USER_ADD_ID")
	var  ONLE_USER_ADD_ID: String? = "",

	@Json(name = "PAN_DOC_ID")
	var  PAN_DOC_ID: String? = "",

	@Json(name = "PAN_IMAGE")
	var  PAN_IMAGE: String? = "",

	@Json(name ="PAN_NUMBER")
	var  PAN_NUMBER: String? = "",

	@Json(name = "PAN_VERIFIED")
	var PAN_VERIFIED: String? = "",

	@Json(name = "PASS_COUNTRY_OF_ISSUE")
	var  PASS_COUNTRY_OF_ISSUE: String? = "",

	@Json(name = "PASS_DOC_ID")
	var  PASS_DOC_ID: String? = "",

	@Json(name = "PASS_EXPIRY_DATE")
	var  PASS_EXPIRY_DATE: String? = "",

	@Json(name = "PASS_IMAGE")
	var  PASS_IMAGE: String? = "",

	@Json(name = "PASS_NAME")
	var  PASS_NAME: String? = "",

	@Json(name = "PASS_NUMBER")
	var  PASS_NUMBER: String? = "",

	@Json(name = "PASS_TITLE")
	var  PASS_TITLE: String? = "",

	@Json(name = "PASS_VERIFIED")
	var  PASS_VERIFIED: String? = "",

	@Json(name = "PINCODE")
	var  PINCODE: String? = "",

	@Json(name = "RELATIONSHIP")
	var  RELATIONSHIP: String? = "",

	@Json(name = "STATE")
	var  STATE: String? = "",

	@Json(name = "STATE_ID")
	var  STATE_ID: String? = "",

	@Json(name = "TRAVELLER_TYPE")
	var  TRAVELLER_TYPE: Double? = 0.0,

	@Json(name ="USER_PAN_ID")
	var  USER_PAN_ID: String? = "",

	@Json(name = "USER_PASS_ID")
	var  USER_PASS_ID: String? = "",

	@Json(name = "CLIENT_ID")
	var CLIENT_ID: String = "0",

	@Json(name = "PRIVILEGE_CARD_NO")
	var PRIVILEGE_CARD_NO: String = "0",

	@Json(name = "CLIENT_KYC_ID_PASSPORT")
	var CLIENT_KYC_ID_PASSPORT: String = "0",

	@Json(name = "CLIENT_KYC_ID_PAN")
	var CLIENT_KYC_ID_PAN: String = "0",

	var isSelected:Boolean? = false
)
