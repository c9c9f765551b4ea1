/*
 * Looks up a customer by the view model's customerMobile through safeApiCall, publishing Idle and
 * then the outcome to customerByMobileResult.
 */
package app.travellers.ui

import app.network.Result
import app.repository.GetCustomerByMobileCall
import org.fenvaren.forex.data.api.request.CustomerByMobileRequest
import org.fenvaren.forex.ui.travellers.TravellersViewModel

suspend inline fun TravellersViewModel.getCustomerByMobile() {
        customerByMobileResult.value = Result.Idle
        // The mobile number comes from the view model's customerMobile, not from a parameter.
        customerByMobileResult.value = userRepository.safeApiCall(GetCustomerByMobileCall(userRepository, CustomerByMobileRequest(customerMobile).apply {
                MethodName = "MFCustomerDetailsbyMobile"
            }))
    }
