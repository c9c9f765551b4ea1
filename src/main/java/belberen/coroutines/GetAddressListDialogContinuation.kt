/*
 * Clears deliveryAddressesResult to Result.Idle, then stores the saved-address lookup in it,
 * keeping it separate from addressesResult.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetAddressRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getAddressListDialog() {
    deliveryAddressesResult.value = Result.Idle
    val request = GetAddressRequest()
    deliveryAddressesResult.value = userRepository.getSavedAddress(request)
}
