/*
 * Packages a rate alert save request as a no-argument suspend function that returns the raw
 * Retrofit response for the caller to unwrap.
 */
package app.repository

import java.util.ArrayList
import org.fenvaren.forex.data.api.request.SaveRateAlertRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.SendRateAlertSaveResponse
import retrofit2.Response

class SaveRateAlertContinuation(private val repository: UserRepository, private val request: SaveRateAlertRequest) :
    suspend () -> Response<APIResponse<ArrayList<SendRateAlertSaveResponse>>> {
    override suspend fun invoke() = repository.apiService.saveSendRateAlert(request)
}
