package org.fenvaren.forex.ui.beneficiary

import androidx.lifecycle.Observer
import app.network.Result
import org.fenvaren.forex.data.api.response.GeneralResponse

/**
 * Observes a save: loading while it runs (Idle is posted as it starts), then the saved record when
 * the first answer's Value is above 0. A Value below 0 (duplicate) or 0 (failed), an empty answer
 * and an error go to onError with the message to show.
 */
class MyStateObserver(
    private val onSuccess: (GeneralResponse) -> Unit,
    private val onError: (String?) -> Unit,
    private val onLoading: (Boolean) -> Unit
) : Observer<Result<ArrayList<GeneralResponse>>> {
    override fun onChanged(value: Result<ArrayList<GeneralResponse>>) {
        when (value) {
            is Result.Idle, is Result.Loading -> onLoading(true)
            is Result.Success -> {
                onLoading(false)
                val saved = value.value.firstOrNull()
                if ((saved?.Value?.toIntOrNull() ?: 0) > 0) onSuccess(saved!!) else onError(saved?.Message)
            }
            is Result.Error -> {
                onLoading(false)
                onError(value.message)
            }
            else -> {}
        }
    }
}
