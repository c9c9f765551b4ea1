/*
 * Runs the customer-by-mobile lookup for AuthViewModel, publishing Idle and then the wrapped
 * call's result to customerByMobileResult.
 */
package app.auth.inject

import app.network.Result
import app.repository.GetCustomerByMobileCall
import org.fenvaren.forex.data.api.request.CustomerByMobileRequest
import org.fenvaren.forex.ui.auth.AuthViewModel

suspend inline fun AuthViewModel.getCustomerByMobile(customerMobile: String) {
        // Idle is set first so observers see a reset before the suspending call returns.
        customerByMobileResult.value = Result.Idle
        customerByMobileResult.value = userRepository.safeApiCall(GetCustomerByMobileCall(userRepository, CustomerByMobileRequest(MOBILE_NO = customerMobile, MethodName = "MFCustomerDetailsbyMobile")))
    }
