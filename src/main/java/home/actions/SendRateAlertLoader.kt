/*
 * Builds a rate-alert save request from the view model's current alert fields and the currency it
 * shows, sends it through the user repository, and publishes the outcome on rateAlertSaveLiveData.
 */
package home.actions

import app.network.Result
import app.repository.SaveRateAlertContinuation
import org.fenvaren.forex.data.api.request.SaveRateAlertRequest
import org.fenvaren.forex.ui.home.HomeViewModel

/**
 * Saves the alert held in viewModel.rateAlertRequest; alertId is passed in separately.
 * The currency is the one the screen shows (saveTransactionCurrency, which the currency
 * picker replaces).
 */
class SendRateAlertLoader(private val viewModel: HomeViewModel, private val alertId: Int?) {
    /**
     * The view model's rateAlertRequest and saveTransactionCurrency are read only here, so the
     * request carries whatever values they hold when load runs.
     */
    suspend fun load() {
        viewModel.rateAlertSaveLiveData.value = Result.Idle
        viewModel.rateAlertSaveLiveData.value =
            viewModel.userRepository.safeApiCall(
                SaveRateAlertContinuation(
                    viewModel.userRepository,
                    SaveRateAlertRequest(
                        viewModel.rateAlertRequest.ALERT_TYPE,
                        alertId.toString(),
                        viewModel.saveTransactionCurrency.CURRENCY_ID.toString(),
                        viewModel.rateAlertRequest.EMAIL,
                        viewModel.rateAlertRequest.MOBILE,
                        PREF_RATE = viewModel.rateAlertRequest.PREF_RATE,
                        PRODUCT_TYPE = viewModel.rateAlertRequest.PRODUCT_TYPE
                    ).apply {
                        MethodName = "MFSaveRateAlert"
                    }
                )
            )
    }

}
