package org.fenvaren.forex.ui.buy_forex.travellers

import android.content.Intent
import android.view.View
import org.fenvaren.forex.ui.travellers.TravellersActivity

/** Opens the saved travellers screen to add one; coming back reloads the list. */
class AddTravellerClick(private val fragment: TravellerListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activityResultLauncher.launch(Intent(fragment.requireContext(), TravellersActivity::class.java))
    }
}
