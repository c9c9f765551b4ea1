/*
 * Holds the values for a profile update in one mutable data class. Every field is a nullable
 * string with a preset default, so a caller can build it from only the fields it knows and set the
 * rest later.
 */
package org.fenvaren.forex.data.api.request

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property.
 * Defaults fall into three kinds: most name, address and contact fields start empty, most ID and
 * KYC fields start as "0", and CREATED_THROUGH and PASS_COUNTRY start as "1". PASS_EXP_DATE starts
 * as a fixed date string. Every property is var and nullable, so a caller can still set any of
 * them to null.
 */
data class UpdateProfileRequest (
    var ADDRESS1: String? = "",
    var ADDRESS2: String? = "",
    var CITY: String? = "",
    var CREATED_BY: String? = "",
    var CREATED_THROUGH: String? = "1",
    var DEVICE_ID: String? = "",
    var DISPLAY_NAME: String? = "",
    var DISTRICT: String? = "0",
    var DOB: String? = "",
    var EDIT_PAN: String? = "",
    var EDIT_PASS: String? = "",
    var EMAIL: String? = "",
    var FIRST_NAME: String? = "",
    var GENDER: String? = "",
    var LANDMARK: String? = "",
    var LAST_NAME: String? = "",
    var MOBILE: String? = "",
    var MethodName: String? = "",
    var ONLINE_USER_ADD_ID: String? = "",
    var PAN: String? = "",
    var PASS_COUNTRY: String? = "1",
    var PASS_EXP_DATE: String? = "01-01-1970",
    var PASS_NAME: String? = "0",
    var PASS_NO: String? = "0",
    var PINCODE: String? = "",
    var STATE: String? = "0",
    var TITLE: String? = "0",
    var Token: String? = "",
    var USERNAME: String? = "",
    var USER_ID: String? = "",
    var USER_PAN_KYC_ID: String? = "",
    var USER_PASS_KYC_ID: String? = "",

    var CLIENT_ID: String? = "0",
    var CLIENT_KYC_ID_PAN: String? = "0",
    var CLIENT_KYC_ID_PASSPORT: String? = "0",
    var PRIVILEGE_CARD_NO: String? = "0",
    var USER_AADHAR_KYC_ID : String?= "0",
    var USER_VOTER_KYC_ID : String?=  "0",
    var USER_DRIVINGLICENSE_KYC_ID: String?=  "0",
    var AADHAR_NO: String? = "0",
    var VOTER_ID_NO: String? =  "0",
    var DRIVING_LICENSE_NO:  String? = "0",
    var DRIVING_LICENSE_EXP_DATE:  String? = "0",
    var EDIT_AADHAR: String?=  "0",
    var EDIT_VOTER_ID: String? = "0",
    var EDIT_DRIVING_LICENSE:  String? = "0",
    var CLIENT_KYC_ID_AADHAR: String? = "0",
    var CLIENT_KYC_ID_VOTER_ID: String? = "0",
    var CLIENT_KYC_ID_DRIVING_LICENSE: String? = "0"
)
