/*
 * TRAVELLERS holds one traveller's details and charges, with a list of CURRENCIES entries, and
 * makes them Parcelable so an instance can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes every property in declaration order and the Parcel constructor reads them
 * back in that same order. Each nullable Double and the CURRENCIES list is preceded by an int flag
 * (0 for null, 1 for present). Strings go through Parcel's own writeString/readString. The
 * companion CREATOR is the entry point Android uses to rebuild instances, and it hands the work to
 * the Parcel constructor.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and nullable with a non-null default (0.0, empty string or empty
 * list), so a no-argument instance has no nulls, while a parcel round trip keeps any null that was
 * set.
 */
data class TRAVELLERS(
    var ADVANCE_AMOUNT: Double? = 0.0,
    var BANK_CHARGE: String? = "",
    var BENEFICIARY_NAME: String? = "",
    var CLIENT_ID: Double? = 0.0,
    var CLIENT_KYC_ID: Double? = 0.0,
    var CURRENCIES: ArrayList<CURRENCIES>? = arrayListOf(),
    var DECLARATION: String? = "",
    var DISPLAY_NAME: String? = "",
    var DOB: String? = "",
    var EMAIL: String? = "",
    var GST: Double? = 0.0,
    var HANDLING_CHARGE_AMT: Double? = 0.0,
    var ID: String? = "",
    var LEPTA_TRANSACTION_STATUS: String? = "",
    var LEPTA_TRANSACTION_REMARKS: String? = "",
    var IS_LEPTA_POSTED: Double? = 0.0,
    var MOBILE: String? = "",
    var NAME: String? = "",
    var NOSTRO_CHARGE: String? = "",
    var ONLE_BENEFICIARY_ID: String? = "",
    var ONLE_TRANS_DET_ID: Double? = 0.0,
    var PAN_NUMBER: String? = "",
    var PASS_NUMBER: String? = "",
    var PIN: String? = "",
    var ROUND_OFF_AMT: Double? = 0.0,
    var TOTAL_AMT: Double? = 0.0,
    var TOTAL_BC_AMT: Double? = 0.0,
    var TRAVELER_TYPE: Double? = 0.0
) : Parcelable {
    /**
     * Argument order must mirror writeToParcel exactly, because values carry no names; a property
     * added or moved on only one side shifts every later read. For example, a null ADVANCE_AMOUNT
     * writes just the int 0, so the reader sees 0, passes null and does not consume a double.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else {
            // Elements are written one after another without per-item markers
            val size = parcel.readInt()
            // The list is presized with the count written before the elements; an empty list is
            // written as flag 1 and size 0, so it comes back empty rather than null.
            val list = ArrayList<org.fenvaren.forex.data.api.response.CURRENCIES>(size)
            for (i in 0 until size) {
                // Each call must consume exactly what the matching CURRENCIES.writeToParcel call
                // produced, or the fields read after the list get misaligned.
                list.add(org.fenvaren.forex.data.api.response.CURRENCIES.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * The `flags` value is passed unchanged to each CURRENCIES element. Every other field is
     * written directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ADVANCE_AMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ADVANCE_AMOUNT!!)
        }
        parcel.writeString(BANK_CHARGE)
        parcel.writeString(BENEFICIARY_NAME)
        if (CLIENT_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(CLIENT_ID!!)
        }
        if (CLIENT_KYC_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(CLIENT_KYC_ID!!)
        }
        if (CURRENCIES == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many
            // CURRENCIES.CREATOR calls to make.
            parcel.writeInt(CURRENCIES!!.size)
            CURRENCIES!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(DECLARATION)
        parcel.writeString(DISPLAY_NAME)
        parcel.writeString(DOB)
        parcel.writeString(EMAIL)
        if (GST == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(GST!!)
        }
        if (HANDLING_CHARGE_AMT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(HANDLING_CHARGE_AMT!!)
        }
        // Strings need no presence flag here because writeString records null itself and
        // readString returns it.
        parcel.writeString(ID)
        parcel.writeString(LEPTA_TRANSACTION_STATUS)
        parcel.writeString(LEPTA_TRANSACTION_REMARKS)
        if (IS_LEPTA_POSTED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(IS_LEPTA_POSTED!!)
        }
        parcel.writeString(MOBILE)
        parcel.writeString(NAME)
        parcel.writeString(NOSTRO_CHARGE)
        parcel.writeString(ONLE_BENEFICIARY_ID)
        if (ONLE_TRANS_DET_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ONLE_TRANS_DET_ID!!)
        }
        parcel.writeString(PAN_NUMBER)
        parcel.writeString(PASS_NUMBER)
        parcel.writeString(PIN)
        if (ROUND_OFF_AMT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ROUND_OFF_AMT!!)
        }
        if (TOTAL_AMT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(TOTAL_AMT!!)
        }
        if (TOTAL_BC_AMT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(TOTAL_BC_AMT!!)
        }
        // TRAVELER_TYPE is the last value written, and it is also the last value the constructor
        // reads.
        if (TRAVELER_TYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(TRAVELER_TYPE!!)
        }
    }

    /**
     * Returning 0 tells the platform that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TRAVELLERS> {
        override fun createFromParcel(parcel: Parcel): TRAVELLERS {
            return TRAVELLERS(parcel)
        }

        /**
         * The array starts with every slot null. The Parcel fills each slot when it reads a typed
         * array.
         */
        override fun newArray(size: Int): Array<TRAVELLERS?> {
            return arrayOfNulls(size)
        }
    }
}
