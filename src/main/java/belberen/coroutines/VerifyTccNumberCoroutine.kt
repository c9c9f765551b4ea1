package belberen.coroutines

import app.network.Result
import org.fenvaren.forex.data.api.request.VerifyTCCRequest
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import app.repository.verifyTccCall

class VerifyTccNumberCoroutine(private val viewModel: BelbeRenViewModel,
    private val tccNumber: String) {

    suspend fun run() {

        // verifyTccResult gets Result.Idle before verification starts and the wrapped outcome
        // after.
        viewModel.verifyTccResult.setValue(Result.Idle)
        val repository = viewModel.userRepository
        val request = VerifyTCCRequest(
            TCC_NO = tccNumber
        )
        request.methodName = "MFVerifyTCC"
        // userId and token are read from userSession when run() executes, after the request is
        // built.
        request.USER_ID = repository.userSession.userId.toString()
        request.token = repository.userSession.token
        // The repository runs the request block and wraps its outcome
        val res = repository.safeApiCall { repository.verifyTccCall(request) }
        viewModel.verifyTccResult.setValue(res)
    }

}
