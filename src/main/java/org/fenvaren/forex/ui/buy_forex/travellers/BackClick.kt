package org.fenvaren.forex.ui.buy_forex.travellers

import android.view.View

/** Back from the first buy forex screen leaves the flow. */
class BackClick(private val fragment: TravellerListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
