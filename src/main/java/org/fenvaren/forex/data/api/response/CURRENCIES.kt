/*
 * Carries one currency row of an order's traveller and moves it between screens as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order, and the parcel constructor reads
 * them back in that same order. Adding, removing or reordering a field therefore means changing
 * both. A null Double is written as the int 0 alone, a present one as 1 followed by the value.
 * Strings go through writeString, which carries null itself.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One currency line of a traveller in an order's details. As in TRAVELLERS, each nullable Double
 * goes into the parcel behind an int flag (0 = null) and strings carry their own null marking; the
 * reading constructor and writeToParcel keep the same order.
 */
data class CURRENCIES(
    var BC_AMOUNT: Double? = 0.0,
    var BC_EXCHANGE_RATE: Double? = 0.0,
    var BC_LC_RATE: Double? = 0.0,
    var CURRENCY_ID: Double? = 0.0,
    var CURRENCY_TYPE: String? = "",
    var DEALING_ROOM_RATE: Double? = 0.0,
    var EXHANGE_RATE_ID: Double? = 0.0,
    var FC_AMOUNT: Double? = 0.0,
    var LC_AMOUNT: Double? = 0.0,
    var REALIZATION_RATE: Double? = 0.0,
    var SHORT: String? = "",
    var TRANS_RATE: Double? = 0.0
) : Parcelable {
    /**
     * Each Double reads its flag first. For BC_AMOUNT = 12.5 the parcel holds 1 then 12.5, while a
     * null holds only 0, so the next read starts straight at BC_EXCHANGE_RATE's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * A null field stays null through a round trip. The 0.0 and empty-string defaults only apply
     * to arguments left out when constructing in Kotlin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (BC_AMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(BC_AMOUNT!!)
        }
        if (BC_EXCHANGE_RATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(BC_EXCHANGE_RATE!!)
        }
        if (BC_LC_RATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(BC_LC_RATE!!)
        }
        if (CURRENCY_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(CURRENCY_ID!!)
        }
        // CURRENCY_TYPE has no flag, so the reader takes it with readString right after
        // CURRENCY_ID's value.
        parcel.writeString(CURRENCY_TYPE)
        if (DEALING_ROOM_RATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(DEALING_ROOM_RATE!!)
        }
        if (EXHANGE_RATE_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(EXHANGE_RATE_ID!!)
        }
        if (FC_AMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(FC_AMOUNT!!)
        }
        if (LC_AMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(LC_AMOUNT!!)
        }
        if (REALIZATION_RATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(REALIZATION_RATE!!)
        }
        parcel.writeString(SHORT)
        if (TRANS_RATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(TRANS_RATE!!)
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the static CREATOR field when it rebuilds the
     * object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CURRENCIES> {
        override fun createFromParcel(parcel: Parcel): CURRENCIES {
            return CURRENCIES(parcel)
        }

        override fun newArray(size: Int): Array<CURRENCIES?> {
            return arrayOfNulls(size)
        }
    }
}
