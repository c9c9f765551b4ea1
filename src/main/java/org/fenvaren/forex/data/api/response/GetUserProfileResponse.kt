/*
 * Carries the user's profile as a data class that is parceled as a single JSON string.
 * writeToParcel turns the whole object into JSON with Gson, and CREATOR.createFromParcel reads
 * that one string back and lets Gson rebuild an instance. Because the parcel holds only this
 * string, adding or renaming a property needs no change to the parcel code, but both sides must
 * use this same class. Gson leaves null properties out of its JSON by default. A property that was
 * null therefore comes back from the parcel with its constructor default, not as null.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The logged-in user's profile (MFGetProfile): the fields of a customer looked up by mobile number
 * plus the profile's own ids. Every property is a nullable String; verified flags are "1"/"0".
 */
data class GetUserProfileResponse(
    var AADHAR_IMAGE: String? = "",
    var AADHAR_NO: String? = "",
    var AADHAR_VERIFIED: String? = "",
    var ADDRESS_1: String? = "",
    var ADDRESS_2: String? = "",
    var CITY: String? = "",
    var CLIENT_ID: String? = "",
    var CLIENT_KYC_ID_AADHAR: String? = "",
    var CLIENT_KYC_ID_DRIVING_LICENSE: String? = "",
    var CLIENT_KYC_ID_PAN: String? = "",
    var CLIENT_KYC_ID_PASSPORT: String? = "",
    var CLIENT_KYC_ID_VOTERID: String? = "",
    var CLIENT_KYC_ID_VOTER_ID: String? = "",
    var COUNTRY: String? = "",
    var COUNTRY_ID: String? = "",
    var DISPLAY_NAME: String? = "",
    var DISTRICT: String? = "",
    var DISTRICT_ID: String? = "",
    var DOB: String? = "",
    var DRIVING_LICENSE_EXP_DATE: String? = "",
    var DRIVING_LICENSE_IMAGE: String? = "",
    var DRIVING_LICENSE_NO: String? = "",
    var DRIVING_LICENSE_VERIFIED: String? = "",
    var EMAIL: String? = "",
    var FIRST_NAME: String? = "",
    var GENDER: String? = "",
    var KYC: String? = null,
    var LANDMARK: String? = "",
    var LAST_NAME: String? = "",
    var MOBILE: String? = "",
    var ONLE_USER_ADD_ID: String? = "",
    var PAN_DOC_ID: String? = "",
    var PAN_IMAGE: String? = "",
    var PAN_NUMBER: String? = "",
    var PAN_VERIFIED: String? = "",
    var PASS_COUNTRY_OF_ISSUE: String? = "",
    var PASS_DOC_ID: String? = "",
    var PASS_EXPIRY_DATE: String? = "",
    var PASS_IMAGE: String? = "",
    var PASS_NAME: String? = "",
    var PASS_NUMBER: String? = "",
    var PASS_TITLE: String? = "",
    var PASS_VERIFIED: String? = "",
    var PINCODE: String? = "",
    var PRIVILEGE_CARD_NO: String? = "",
    var RELATIONSHIP: String? = null,
    var STATE: String? = "",
    var STATE_ID: String? = "",
    var TRAVELLER_TYPE: String? = "",
    var USER_AADHAR_ID: String? = "",
    var USER_DRIVING_LICENSE_ID: String? = "",
    var USER_PAN_ID: String? = "",
    var USER_PASS_ID: String? = "",
    var USER_VOTER_ID: String? = "",
    var VOTER_ID_IMAGE: String? = "",
    var VOTER_ID_NO: String? = "",
    var VOTER_ID_VERIFIED: String? = ""
) : Parcelable {
    // The edit screen gets the profile as a Parcelable argument: its fields travel as their JSON.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    // The parcel holds only a string and no file descriptors, so no content flags are reported.
    override fun describeContents() = 0

    // The Parcelable framework looks for a static field named CREATOR, and naming the companion
    // object CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<GetUserProfileResponse> {
        /**
         * Reads the single string written by writeToParcel and parses it back. Since every
         * property has a default, Kotlin gives the class a no-argument constructor, so any key
         * missing from the JSON keeps its default.
         */
        override fun createFromParcel(parcel: Parcel): GetUserProfileResponse =
            Gson().fromJson(parcel.readString(), GetUserProfileResponse::class.java)

        /**
         * The framework fills in the slots of this array; they start as nulls.
         */
        override fun newArray(size: Int): Array<GetUserProfileResponse?> = arrayOfNulls(size)
    }
}
