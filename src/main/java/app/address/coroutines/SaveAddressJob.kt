/*
 * Makes the same saveNewAddress call as editAddressJob, but Loading and the result go to cities,
 * so different observers react.
 */
package app.address.coroutines

import app.network.Result
import org.fenvaren.forex.ui.address.AddressViewModel

suspend fun saveAddressJob(viewModel: AddressViewModel) {
    viewModel.cities.setValue(Result.Loading)
    viewModel.cities.setValue(
        viewModel.userRepository.saveNewAddress(
            viewModel.saveRequest
        )
    )

}
