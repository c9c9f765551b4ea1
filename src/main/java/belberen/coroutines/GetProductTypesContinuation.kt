/*
 * Loads product types by resetting productTypesResult to Idle, naming the request's method after
 * construction, then storing the Result safeApiCall returns for ProductTypesContinuation.
 */
package belberen.coroutines

import app.network.Result
import app.repository.ProductTypesContinuation
import org.fenvaren.forex.data.api.request.GetProductTypeRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

suspend fun BelbeRenViewModel.getProductTypes() {
    productTypesResult.value = Result.Idle
    val request = GetProductTypeRequest()
    request.MethodName = "MFGetProductTypes"
    productTypesResult.value = userRepository.safeApiCall(ProductTypesContinuation(userRepository, request))
}
