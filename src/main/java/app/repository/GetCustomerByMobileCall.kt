package app.repository

import org.fenvaren.forex.data.api.request.CustomerByMobileRequest

/**
 * Direct pass-through to apiService.getCustomerDetailsByMobile; callers handle any errors.
 */
suspend fun UserRepository.getCustomerByMobileCall(customerByMobileRequest: CustomerByMobileRequest) =
    apiService.getCustomerDetailsByMobile(customerByMobileRequest)
