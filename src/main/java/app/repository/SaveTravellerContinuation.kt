package app.repository

import org.fenvaren.forex.data.api.request.SaveTravellerRequest

class SaveTravellerContinuation(private val repository: UserRepository, private val request: SaveTravellerRequest) {
    /**
     * Each invocation sends the same stored request; nothing here retries or caches.
     */
    suspend  operator fun invoke() = repository.apiService.saveTraveller(request)
}
