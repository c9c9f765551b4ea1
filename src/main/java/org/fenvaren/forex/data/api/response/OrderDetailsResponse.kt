/*
 * Declares an order-details record and makes it Parcelable by hand so it can travel between
 * Android components. writeToParcel emits every field in declaration order.
 * Creator.createFromParcel reads the same sequence back and rebuilds the object through the
 * positional constructor. CREATOR exposes that Creator where Android looks for it. Any field
 * added, removed or reordered must change both methods identically, or every later read shifts and
 * yields wrong values or a crash.
 */
package org.fenvaren.forex.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a nullable var whose default is an empty string, 0.0 or an empty list, so null
 * appears only when a caller or parser sets it explicitly.
 */
data class OrderDetailsResponse (
	var ADDRESS_ID : String? = "",
	var CGST : Double? = 0.0,
	var COUNTRY_ID : Double? = 0.0,
	var CURRENCY_TYPE : String? = "",
	var DATE_OF_ARRIVAL : String? = "",
	var DATE_OF_DEPARTURE : String? = "",
	var DELIVERY_ADDRESS : String? = "",
	var DELIVERY_DATE : String? = "",
	var DELIVERY_TYPE : Double? = 0.0,
	var DELIVERY_UNIT_ID : Double? = 0.0,
	var DESTINATION : String? = "",
	var DISPLAY_NAME : String? = "",
	var DOB : String? = "",
	var EMAIL : String? = "",
	var LC_AMOUNT : Double? = 0.0,
	var MOBILE : String? = "",
	var ORDER_ID : String? = "",
	var PAYMENT_TYPE : Double? = 0.0,
	var PG_TYPE : Double? = 0.0,
	var PINCODE : String? = "",
	var PURPOSE_ID : Double? = 0.0,
	var ROUND_OF_AMOUNT : String? = "",
	var SGST : Double? = 0.0,
	var STATUS : String? = "",
	var TCC_CARDNO : String? = "",
	var TOTAL_ADVANCE_AMOUNT : Double? = 0.0,
	var TRANSACTION_DATE : String? = "",
	var TRANSACTION_TYPE : String? = "",
	var TRAVELLERS : ArrayList<TRAVELLERS>? = arrayListOf(),
	var USER_ID : String? = ""
):
	Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag (0/1) followed by the value
		parcel.writeString(ADDRESS_ID)
		// Copying the var into a local lets Kotlin smart-cast it to a non-null Double, which it
		// will not do on a mutable property.
		val cgst = CGST
		if (cgst == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(cgst) }
		val countryId = COUNTRY_ID
		if (countryId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(countryId) }
		parcel.writeString(CURRENCY_TYPE)
		parcel.writeString(DATE_OF_ARRIVAL)
		parcel.writeString(DATE_OF_DEPARTURE)
		parcel.writeString(DELIVERY_ADDRESS)
		parcel.writeString(DELIVERY_DATE)
		val deliveryType = DELIVERY_TYPE
		if (deliveryType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(deliveryType) }
		val deliveryUnitId = DELIVERY_UNIT_ID
		if (deliveryUnitId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(deliveryUnitId) }
		parcel.writeString(DESTINATION)
		parcel.writeString(DISPLAY_NAME)
		parcel.writeString(DOB)
		parcel.writeString(EMAIL)
		val lcAmount = LC_AMOUNT
		if (lcAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(lcAmount) }
		parcel.writeString(MOBILE)
		parcel.writeString(ORDER_ID)
		val paymentType = PAYMENT_TYPE
		if (paymentType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(paymentType) }
		val pgType = PG_TYPE
		if (pgType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(pgType) }
		parcel.writeString(PINCODE)
		val purposeId = PURPOSE_ID
		if (purposeId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(purposeId) }
		parcel.writeString(ROUND_OF_AMOUNT)
		val sgst = SGST
		if (sgst == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(sgst) }
		parcel.writeString(STATUS)
		parcel.writeString(TCC_CARDNO)
		val totalAdvanceAmount = TOTAL_ADVANCE_AMOUNT
		if (totalAdvanceAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(totalAdvanceAmount) }
		parcel.writeString(TRANSACTION_DATE)
		parcel.writeString(TRANSACTION_TYPE)
		// The list is written as a presence flag, then its size, then each element. An empty list
		// writes 1 then 0, so it stays distinct from null, which writes only 0.
		val travellers = TRAVELLERS
		if (travellers == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(travellers.size)
			for (traveller in travellers) {
				// Each traveller writes itself, so its own layout must match what
				// TRAVELLERS.CREATOR reads back below.
				traveller.writeToParcel(parcel, flags)
			}
		}
		// USER_ID is written last and must stay the last value read in createFromParcel.
		parcel.writeString(USER_ID)
	}

	/**
	 * Returning 0 declares that the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Reads must follow writeToParcel exactly. Each nullable Double consumes an int flag and then
	 * a double only when the flag is nonzero.
	 */
	class Creator : Parcelable.Creator<OrderDetailsResponse> {
		override fun createFromParcel(parcel: Parcel): OrderDetailsResponse {
			val addressId = parcel.readString()
			// For example, a written CGST of 18.0 arrives as int 1 then 18.0 and reads back as
			// 18.0. A null CGST arrives as int 0 alone, gives null, and consumes no double.
			val cgst = if (parcel.readInt() == 0) null else parcel.readDouble()
			val countryId = if (parcel.readInt() == 0) null else parcel.readDouble()
			val currencyType = parcel.readString()
			val dateOfArrival = parcel.readString()
			val dateOfDeparture = parcel.readString()
			val deliveryAddress = parcel.readString()
			val deliveryDate = parcel.readString()
			val deliveryType = if (parcel.readInt() == 0) null else parcel.readDouble()
			val deliveryUnitId = if (parcel.readInt() == 0) null else parcel.readDouble()
			val destination = parcel.readString()
			val displayName = parcel.readString()
			val dob = parcel.readString()
			val email = parcel.readString()
			val lcAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
			val mobile = parcel.readString()
			val orderId = parcel.readString()
			val paymentType = if (parcel.readInt() == 0) null else parcel.readDouble()
			val pgType = if (parcel.readInt() == 0) null else parcel.readDouble()
			val pincode = parcel.readString()
			val purposeId = if (parcel.readInt() == 0) null else parcel.readDouble()
			val roundOfAmount = parcel.readString()
			val sgst = if (parcel.readInt() == 0) null else parcel.readDouble()
			val status = parcel.readString()
			val tccCardNo = parcel.readString()
			val totalAdvanceAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
			val transactionDate = parcel.readString()
			val transactionType = parcel.readString()
			val travellers: ArrayList<TRAVELLERS>?
			if (parcel.readInt() == 0) {
				travellers = null
			} else {
				// With a stored size of 2, the loop calls TRAVELLERS.CREATOR twice. A size of 0
				// skips the loop and restores an empty list rather than null.
				val size = parcel.readInt()
				travellers = ArrayList(size)
				var index = 0
				while (index != size) {
					travellers.add(TRAVELLERS.CREATOR.createFromParcel(parcel))
					index++
				}
			}
			val userId = parcel.readString()
			// Arguments are positional, so their order must match the constructor's property
			// order.
			return OrderDetailsResponse(addressId, cgst, countryId, currencyType, dateOfArrival, dateOfDeparture,
				deliveryAddress, deliveryDate, deliveryType, deliveryUnitId, destination, displayName, dob, email,
				lcAmount, mobile, orderId, paymentType, pgType, pincode, purposeId, roundOfAmount, sgst, status,
				tccCardNo, totalAdvanceAmount, transactionDate, transactionType, travellers, userId)
		}

		/**
		 * Android uses this to allocate arrays of this type when unparcelling; all slots start
		 * null.
		 */
		override fun newArray(size: Int): Array<OrderDetailsResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderDetailsResponse> = Creator()
	}
}
