/*
 * Resets addressesResult to Result.Idle, then replaces it with the saved-address Result the
 * repository returns for a fresh request.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetAddressRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getAddressList() {
    addressesResult.value = Result.Idle
    val request = GetAddressRequest()
    addressesResult.value = userRepository.getSavedAddress(request)
}
