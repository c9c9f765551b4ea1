package org.fenvaren.forex.ui.buy_forex.itinerary

/** An entry of a dropdown: its position (-1 when not yet placed), the text shown and the id sent. */
data class DropdownItem(val position: Int, val name: String, val id: String?)
