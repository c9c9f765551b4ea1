/*
 * Holds a product type request as a suspend function with no arguments, so the call can be handed
 * on and made later, once per invoke.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.GetProductTypeRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetProductTypeResponse
import retrofit2.Response

/**
 * Sends the stored request to apiService.getProductTypeList; safeApiCall maps the reply.
 */
class ProductTypesContinuation(private val repository: UserRepository, private val request: GetProductTypeRequest) :
    suspend () -> Response<APIResponse<ArrayList<GetProductTypeResponse>>> {
    /**
     * apiService comes from the repository at call time, not at construction time.
     */
    override suspend fun invoke() = repository.apiService.getProductTypeList(request)
}
