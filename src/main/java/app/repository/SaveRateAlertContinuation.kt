package app.repository

import org.fenvaren.forex.data.api.request.SaveRateAlertRequest

class SaveRateAlertContinuation(private val repository: UserRepository, private val request: SaveRateAlertRequest) {
    /**
     * Passes the request straight to saveSendRateAlert; nothing is validated or changed here.
     */
    suspend  operator fun invoke() = repository.apiService.saveSendRateAlert(request)
}
