/*
 * Checks a TCC card number: verifyTccResult goes to Idle, an MFVerifyTCC request gets the card
 * number plus the repository user's id and token, and safeApiCall's result is published.
 */
package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.VerifyTCCRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.repository.VerifyTccCall

class VerifyTccNumberCoroutine(private val viewModel: BelbeRenViewModel,
    private val tccNumber: String) {

    suspend fun run() {

        viewModel.verifyTccResult.setValue(Result.Idle)
        val repository = viewModel.userRepository
        val request = VerifyTCCRequest(
            CARD_NO = tccNumber
        )
        request.MethodName = "MFVerifyTCC"
        request.USER_ID = repository.user.userId.toString()
        request.Token = repository.user.token
        // The repository runs the request block and wraps its outcome
        val res = repository.safeApiCall(VerifyTccCall(repository, request))
        // Only the wrapped result is kept; unlike the purpose coroutines, no Success value is
        // copied onto the view model.
        viewModel.verifyTccResult.setValue(res)
    }

}
