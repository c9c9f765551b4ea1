/*
 * Fetches saved addresses with a default GetAddressRequest. addressList holds Loading until the
 * repository's result replaces it.
 */
package app.address.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetAddressRequest
import org.fenvaren.forex.ui.address.AddressViewModel

suspend fun getAddressListJob(viewModel: AddressViewModel) {
    viewModel.addressList.setValue(Result.Loading)
    viewModel.addressList.setValue(viewModel.userRepository.getSavedAddress(GetAddressRequest()))
}
