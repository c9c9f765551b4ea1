package org.fenvaren.forex.ui.buy_forex.travellers

import android.view.View
import app.coroutines.AppUtils
import belberen.coroutines.getCountOfTransaction
import kotlinx.coroutines.launch

/**
 * Proceed with the chosen travellers: first asks whether the customer has a pending SWIFT order
 * that blocks a new one; the answer (UiResultHandler kind 25) moves on to the cart or explains.
 */
class ProceedClick(private val fragment: TravellerListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // The customer is the self traveller, always first in the list.
        val clientId = viewModel.travellers.firstOrNull()?.CLIENT_ID ?: "0"
        AppUtils.getViewModelScope(viewModel).launch { viewModel.getCountOfTransaction(clientId) }
    }
}
