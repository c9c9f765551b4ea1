/*
 * Carries one address record from an API response and lets Android pass it between components by
 * flattening it into a Parcel and rebuilding it. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order. Both methods must
 * therefore change together whenever a field is added, removed, retyped or reordered.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class AddressListData(

    var ADDRESS_1: String? = "",

    var ADDRESS_2: String? = "",

    var ADDRESS_ID: Int? = 0,

    var ADDRESS_TYPE: Int? = 0,

    var CITY: String? = "",

    var COUNTRY_ID: Double? = 0.0,

    var COUNTRY_NAME: String? = "",

    var DISTRICT_ID: Double? = 0.0,

    var DISTRICT_NAME: String? = "",

    var LANDMARK: String? = "",

    var PINCODE: String? = "",

    var STATE: String? = "",

    var STATE_ID: Int? = 0

) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.ADDRESS_1)
        out.writeString(this.ADDRESS_2)
        if (this.ADDRESS_ID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ADDRESS_ID!!)
        }

        if (this.ADDRESS_TYPE == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ADDRESS_TYPE!!)
        }

        out.writeString(this.CITY)

        // The two IDs stored as Double go through writeDouble, so the reader must use readDouble
        // after their flag.
        if (this.COUNTRY_ID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.COUNTRY_ID!!)
        }


        out.writeString(this.COUNTRY_NAME)

        if (this.DISTRICT_ID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.DISTRICT_ID!!)
        }

        out.writeString(this.DISTRICT_NAME)
        out.writeString(this.LANDMARK)
        out.writeString(this.PINCODE)
        out.writeString(this.STATE)

        if (this.STATE_ID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.STATE_ID!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressListData> {
        override fun createFromParcel(parcel: Parcel): AddressListData {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value. If ADDRESS_ID was null, only a 0 was written, the check yields null and
            // nothing more is read, which keeps ADDRESS_TYPE and the later fields aligned.
            return AddressListData(parcel.readString(),parcel.readString(),
               if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),parcel.readString(),
               if(parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(), parcel.readString(),parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt())
        }

        /**
         * Part of the Creator contract, used when an array of this type is read from a Parcel.
         */
        override fun newArray(size: Int): Array<AddressListData?> {
            return arrayOfNulls(size)
        }
    }
}
