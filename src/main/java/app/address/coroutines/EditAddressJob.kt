/*
 * Sends viewModel.saveRequest through saveNewAddress, so it must be filled beforehand. pinCodes
 * shows Loading, then the returned result.
 */
package app.address.coroutines

import app.network.Result
import org.fenvaren.forex.ui.address.AddressViewModel

suspend fun editAddressJob(viewModel: AddressViewModel) {
    viewModel.pinCodes.setValue(Result.Loading)
    viewModel.pinCodes.setValue(
        viewModel.userRepository.saveNewAddress(
            viewModel.saveRequest
        )
    )
}
