/*
 * Deletes one saved address. It publishes Result.Loading on branches, builds an MFDeleteAddress
 * request that carries the current user's id and token, then publishes whatever safeApiCall
 * returns.
 */
package app.address.coroutines

import app.network.Result
import app.repository.DeleteAddressCall
import org.fenvaren.forex.data.api.request.DeleteAddressRequest
import org.fenvaren.forex.ui.address.AddressViewModel

suspend fun deleteAddressJob(viewModel: AddressViewModel, addressId: String) {
    viewModel.branches.setValue(Result.Loading)
    val request = DeleteAddressRequest(addressId)
    request.MethodName = "MFDeleteAddress"
    // The string template turns userId into text whatever its declared type.
    request.USER_ID = "${viewModel.userRepository.user.userId}"
    request.Token = viewModel.userRepository.user.token
    viewModel.branches.setValue(
        viewModel.userRepository
            .safeApiCall(DeleteAddressCall(viewModel.userRepository, request))
    )
}
