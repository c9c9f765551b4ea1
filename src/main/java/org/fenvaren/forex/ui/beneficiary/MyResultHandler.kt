package org.fenvaren.forex.ui.beneficiary

import androidx.lifecycle.Observer
import app.network.Result

/**
 * Observes a form check: success once every field passed, or the message of the first field that
 * failed.
 */
class MyResultHandler(
    private val resSuccess: (Boolean) -> Unit,
    private val resError: (String) -> Unit
) : Observer<Result<Boolean>> {
    override fun onChanged(value: Result<Boolean>) {
        when (value) {
            is Result.Success -> resSuccess(value.value)
            is Result.Error -> resError(value.message)
            else -> {}
        }
    }
}
