package org.fenvaren.forex.ui.buy_forex.itinerary

import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.data.model.TravelDocumentsData

// What SummaryDetailsFragment calls in forms the models and helpers lack: fields the models hold
// under other names, its documents rows and the keyboard.

/** The traveller's destination country, which the traveller record keeps as COUNTRY. */
val SaveTransactionTravellers.TRAVELER_COUNTRY_NAME: String? get() = COUNTRY

/** The id of the traveller's destination country (COUNTRY_ID). */
val SaveTransactionTravellers.TRAVELER_COUNTRY_ID: String? get() = COUNTRY_ID

/** The order's departure date, sent as DATE_OF_DEPARTURE. */
var SaveTransactionRequest.DEPARTURE_DATE: String?
    get() = DATE_OF_DEPARTURE
    set(value) { DATE_OF_DEPARTURE = value }

/** The order's arrival date, sent as DATE_OF_ARRIVAL. */
var SaveTransactionRequest.ARRIVAL_DATE: String?
    get() = DATE_OF_ARRIVAL
    set(value) { DATE_OF_ARRIVAL = value }

/** A traveller's documents row with the PAN and passport already on file and no visa or ticket yet. */
fun TravelDocumentsData(travellerName: String, travellerId: String, travellerType: String, fileNamePan: String, fileNamePassport: String) =
    TravelDocumentsData(travellerName, travellerId, travellerType, "", "", "", "", 0, 0, 0, 0, false, null, null, fileNamePan, fileNamePassport)

/** Hides the soft keyboard from the fragment's view. */
fun androidx.fragment.app.Fragment.hideKeyboard(): Boolean = app.coroutines.AppUtils.hideKeyboard(requireContext(), requireView())
