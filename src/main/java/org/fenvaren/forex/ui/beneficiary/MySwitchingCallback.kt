package org.fenvaren.forex.ui.beneficiary

import androidx.lifecycle.Observer
import app.network.Result

/**
 * Observes a list call: the list on success, the error's message on failure; other states (idle,
 * loading, empty) are passed over.
 */
class MySwitchingCallback<T>(
    private val switchSuccess: (T) -> Unit,
    private val resError: (String?) -> Unit
) : Observer<Result<T>> {
    override fun onChanged(value: Result<T>) {
        when (value) {
            is Result.Success -> switchSuccess(value.value)
            is Result.Error -> resError(value.message)
            else -> {}
        }
    }
}
