package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.repository.TravelPurposeContinuation

class TravelPurposeCoroutine(private val viewModel: BelbeRenViewModel) {

    /**
     * travelPurposesResult gets Result.Idle before the request and safeApiCall's outcome only
     * after it returns, so Idle comes first.
     */
    suspend fun run() {
        viewModel.travelPurposesResult.setValue(Result.Idle)
        val repository = viewModel.userRepository
        val request = CommonRequest("MFGetTravelPurposes")
        // The repository runs the request block and wraps its outcome
        val res = repository.safeApiCall(TravelPurposeContinuation(repository, request))
        // The purpose list the order details screen offers is built from these.
        (res as? Result.Success)?.let { viewModel.travelPurposes = it.value }
        viewModel.travelPurposesResult.setValue(res)
    }

}
