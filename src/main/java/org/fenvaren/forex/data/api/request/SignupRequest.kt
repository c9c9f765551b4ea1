/*
 * Holds the fields of a signup record in one mutable data class. Every property is nullable and
 * has a default, so a caller can create it with no arguments and then set only the fields it
 * knows.
 */
package org.fenvaren.forex.data.api.request

/**
 * Defaults differ by kind: ID-style fields start as "0", CREATED_THROUGH and PASS_COUNTRY as "1",
 * both expiry dates as "01-01-1970", DISTRICT and STATE as Int 0, and every other field as an
 * empty string.
 */
data class SignupRequest(

    var ADDRESS1: String? = "",
    var ADDRESS2: String? = "",
    var CITY: String? = "",
    var CLIENT_ID: String? = "0",
    var CLIENT_KYC_ID_PAN: String? = "0",
    var CLIENT_KYC_ID_PASSPORT: String? = "0",
    var CREATED_BY: String? = "0",
    var CREATED_THROUGH: String? = "1",
    var DEVICE_ID: String? = "",
    var DISPLAY_NAME: String? = "",
    var DISTRICT: Int? = 0,
    var DOB: String? = "",
    var EMAIL: String? = "",
    var FIRST_NAME: String? = "",
    var GENDER: String? = "",
    var LANDMARK: String? = "",
    var LAST_NAME: String? = "",
    var MOBILE: String? = "",
    var MethodName: String? = "",
    var PAN: String? = "",
    var PASS_COUNTRY: String? = "1",
    var PASS_EXP_DATE: String? = "01-01-1970",
    var PASS_NAME: String? = "",
    var PASS_NO: String? = "",
    var PINCODE: String? = "",
    var PRIVILEGE_CARD_NO: String? = "0",
    var STATE: Int? = 0,
    var TITLE: String? = "",
    var USERNAME: String? = "",
    var USER_ID: String? = "0",
    var AADHAR_NO: String? ="",
    var VOTER_ID_NO: String? = "",
    var DRIVING_LICENSE_NO:String? = "",
    var DRIVING_LICENSE_EXP_DATE:String? = "01-01-1970",
    var CLIENT_KYC_ID_AADHAR:String? = "0",
    var CLIENT_KYC_ID_VOTER_ID:String? = "0",
    var CLIENT_KYC_ID_DRIVING_LICENSE:String?="0"

)
