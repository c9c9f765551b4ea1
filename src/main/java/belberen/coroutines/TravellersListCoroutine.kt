/*
 * Fetches the traveller list from the user repository with a default GetTravellerListRequest,
 * setting travellersResult to Idle before the suspending call and to the returned result after it.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.GetTravellerListRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel

class TravellersListCoroutine(private val viewModel: BelbeRenViewModel) {

    suspend fun run() {

        viewModel.travellersResult.setValue(Result.Idle)
        val res = viewModel.userRepository.getTravellersList(GetTravellerListRequest())
        viewModel.travellersResult.setValue(res)
    }


}
