package app.repository

import org.fenvaren.forex.data.api.request.GetPurposeCategoryRequest

/**
 * Each invocation calls the purpose-list endpoint with the same stored request.
 */
class GetTravelPurposeCategoryContinuation(
    private val repository: UserRepository,
    private val customRequest: GetPurposeCategoryRequest
) {
	suspend operator fun invoke() = repository.apiService.getTravelPurposeList(customRequest)
}
