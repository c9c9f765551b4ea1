package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetPurposeCategoryRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.repository.GetTravelPurposeCategoryContinuation

/**
 * Loads the travel sub-purposes for one categoryId. Every run builds a new request.
 */
class TravelPurposeCategoryCoroutine(private val viewModel: BelbeRenViewModel,
                                     private val categoryId: String) {


    suspend fun run() {
        viewModel.purposeCategoriesResult.setValue(Result.Idle)
        val repository = viewModel.userRepository
        val request = GetPurposeCategoryRequest(PurposeID = categoryId)
        // The method name is set after construction because the constructor takes only the
        // category id.
        request.MethodName = "MFGetTravelSubPurpose"
        // The repository runs the request block and wraps its outcome
        val res = repository.safeApiCall(GetTravelPurposeCategoryContinuation(repository, request))
        // The sub-purpose list the order details screen offers is built from these.
        (res as? Result.Success)?.let { viewModel.purposeCategories = it.value }
        viewModel.purposeCategoriesResult.setValue(res)
    }

}
