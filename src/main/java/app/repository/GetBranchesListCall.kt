package app.repository

import org.fenvaren.forex.data.api.request.BranchLocatorRequest

/**
 * Direct pass-through to apiService.getBranchLocatorList; callers handle any errors.
 */
suspend fun UserRepository.getBranchesListCall(branchLocatorRequest: BranchLocatorRequest) =
    apiService.getBranchLocatorList(branchLocatorRequest)
