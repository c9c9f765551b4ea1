/*
 * Holds one beneficiary's account, bank and country details and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the twelve strings and four nullable ints in
 * declaration order, and CREATOR's createFromParcel rebuilds the object by reading them back in
 * that same order. Parcel has no field names, so any reordering, added field or changed null
 * encoding must be made identically in both methods.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string or 0 but accepts null, and null survives a parcel
 * round trip.
 */
data class BeneficiaryListResponse(
    var BENEFICIARY_ACCOUNT_NUM: String?="",
    var BENEFICIARY_ADDRESS1: String?="",
    var BENEFICIARY_ADDRESS2: String?="",
    var BENEFICIARY_BANK: String?="",
    var BENEFICIARY_BANK_ADDRESS1: String?="",
    var BENEFICIARY_BANK_ADDRESS2: String?="",
    var BENEFICIARY_BANK_BRANCH: String?="",
    var BENEFICIARY_NAME: String?="",
    var IBAN_NUMBER: String?="",
    var IS_ACTIVE: Int?=0,
    var ONLE_BENEFICIARY_ID: Int?=0,
    var ONLE_USER_ID: Int?=0,
    var SORT_CODE: String?="",
    var SWIFT_CODE: String?="",
    var VISIT_COUNTRY_ID: Int?=0,
    var VISIT_COUNTRY_NAME: String?=""
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(BENEFICIARY_ACCOUNT_NUM)
        out.writeString(BENEFICIARY_ADDRESS1)
        out.writeString(BENEFICIARY_ADDRESS2)
        out.writeString(BENEFICIARY_BANK)
        out.writeString(BENEFICIARY_BANK_ADDRESS1)
        out.writeString(BENEFICIARY_BANK_ADDRESS2)
        out.writeString(BENEFICIARY_BANK_BRANCH)
        out.writeString(BENEFICIARY_NAME)
        out.writeString(IBAN_NUMBER)
        // Nullable ints are written as a presence flag followed by the value
        val isActive = IS_ACTIVE
        // The local copy lets the mutable property smart-cast to Int; for example 5 is written as
        // 1 then 5, while null is written as a lone 0.
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isActive)
        }
        val beneficiaryId = ONLE_BENEFICIARY_ID
        if (beneficiaryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(beneficiaryId)
        }
        val userId = ONLE_USER_ID
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(SORT_CODE)
        out.writeString(SWIFT_CODE)
        val visitCountryId = VISIT_COUNTRY_ID
        if (visitCountryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visitCountryId)
        }
        out.writeString(VISIT_COUNTRY_NAME)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BeneficiaryListResponse> {
        override fun createFromParcel(parcel: Parcel): BeneficiaryListResponse {
            // Kotlin evaluates arguments left to right, so reads follow parameter order, and the
            // second readInt of each int field runs only when its flag is nonzero.
            return BeneficiaryListResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * Builds the null-filled arrays Parcel needs for reading typed arrays of this class.
         */
        override fun newArray(size: Int): Array<BeneficiaryListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
