package app.repository

import org.fenvaren.forex.data.api.request.DeleteAddressRequest

/**
 * Direct pass-through to apiService.deleteAddress; callers handle any errors.
 */
suspend fun UserRepository.deleteAddressCall(deleteAddressRequest: DeleteAddressRequest) =
    apiService.deleteAddress(deleteAddressRequest)
