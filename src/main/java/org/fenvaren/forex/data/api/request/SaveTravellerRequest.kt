/*
 * Holds every value of one traveller save request in a single mutable object; each field is a
 * nullable String, so numbers, flags and dates are all kept as text.
 */
package org.fenvaren.forex.data.api.request

/**
 * Every property has a default, so an instance can be built with no arguments and only the needed
 * fields set; the others keep "" or preset values such as "0" and "1", though null can still be
 * assigned. As a data class, equals() and copy() cover all 36 fields.
 */
data class SaveTravellerRequest(
    var ADDRESS_1: String? = "",
    var ADDRESS_2: String? = "",
    var CITY: String? = "",
    var CLIENT_ID: String? = "0",
    var CLIENT_KYC_ID_PAN: String? = "0",
    var CLIENT_KYC_ID_PASSPORT: String? = "0",
    var COUNTRY_OF_ISSUE: String? = "1",
    var CREATED_THROUGH: String? = "1",
    var DISPLAY_NAME: String? = "",
    var DISTRICT: String? = "",
    var DOB: String? = "",
    var EDIT_PAN: String? = "1",
    var EDIT_PASS: String? = "1",
    var EMAIL: String? = "",
    var FIRST_NAME: String? = "",
    var GENDER: String? = "",
    var LANDMARK: String? = "",
    var LAST_NAME: String? = "",
    var MINOR: String? = "0",
    var MOBILE: String? = "",
    var MethodName: String? = "",
    var PAN_NUMBER: String? = "",
    var PASSPORT_EXPIRY_DATE: String? = "",
    var PASSPORT_NAME: String? = "",
    var PASSPORT_NUMBER: String? = "",
    var PASSPORT_TITLE: String? = "",
    var PINCODE: String? = "",
    var PRIVILEGE_CARD_NO: String? = "0",
    var RELATIONSHIP: String? = "",
    var STATE: String? = "",
    var STATUS: String? = "1",
    var TRAVELLER_ID: String? = "0",
    var Token: String? = "",
    var USER_ID: String? = "",
    var CREATED_BY: String? = "",
    var DEVICE_ID: String? = ""
)
