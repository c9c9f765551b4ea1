/*
 * Requests states and their branches through the user repository and stores the outcome in
 * branchLocatorLiveData; a new loader is built for each call of the extension function.
 */
package home.actions

import app.network.Result
import app.repository.GetBranchesListCall
import org.fenvaren.forex.data.api.request.BranchLocatorRequest
import org.fenvaren.forex.ui.home.HomeViewModel

class BranchLocatorLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        viewModel.branchLocatorLiveData.value = Result.Idle
        viewModel.branchLocatorLiveData.value =
            viewModel.userRepository.safeApiCall(GetBranchesListCall(viewModel.userRepository, BranchLocatorRequest().apply {
                        // Only the method name is set on the request.
                        MethodName = "MFGetStatesAndBranches"
                    }))
    }
}

/** Loads the branches by state into branchLocatorLiveData (MFGetStatesAndBranches). */
suspend fun HomeViewModel.getBranchLocator() = BranchLocatorLoader(this).load()
