/*
 * Runs a suspend API call and turns the outcome into a Result. An HTTP success whose first
 * ERROR_CODE is "0" gives Success carrying resultSet, or result1 when resultSet is null. Other
 * codes give Failure, and some of them first set AppState fields and then call onApiStateChanged
 * so the app can react. HTTP errors and thrown exceptions map to fixed Failure codes 2 or 10,
 * except cancellation, which is rethrown.
 */
package app.network

import app.device.ServerUnreachableException
import app.state.AppState
import java.net.ConnectException
import java.util.concurrent.CancellationException
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.data.api.response.APIResponse
import retrofit2.Response

/**
 * Calls API and receives [Result]<[Any]>
 * @param api - suspend fun api(): Response<APIResponse<Any>>
 * @return Result<[Any]>
 * */
suspend fun safeApiCall(api: suspend () -> Response<APIResponse<Any>>): Result<Any> {
    try {
        val response = api()

        if (response.isSuccessful) {
            // A successful status with no body gives the generic Failure code 2 instead of
            // throwing.
            val responseBody = response.body() ?: return Result.Failure(
                2,
                "Unable to contact server. Please try again later"
            )

            // Only the first response entry is read. A null or empty ERROR_CODE becomes "2" and
            // lands in the else branch as Failure(2, message). A null response list throws here
            // and ends up as Failure code 2 in the catch below, as does a non-numeric code hitting
            // toInt.
            val errorCode = responseBody.response!![0].ERROR_CODE
                .let { if (it.isNullOrEmpty()) "2" else it }
            val errorMsg = responseBody.response!![0].ERROR_MSG
                .let { if (it.isNullOrEmpty()) "" else it }
            //ERROR_CODE:- 0 => success, otherwise failure
            return when (errorCode) {
                "0" -> Result.Success(responseBody.resultSet ?: responseBody.result1!!)
                "1" -> {
                    // Each state field is assigned before onApiStateChanged runs, so anything
                    // triggered by that call already sees the new values.
                    AppState.isSessionExpired = true
                    AppState.sessionExpiredMessage = errorMsg
                    ForexApplication.getInstance().onApiStateChanged()
                    Result.Failure(errorCode.toInt(), errorMsg)
                }
                "500", "502" -> {
                    // Codes 500 and 502 clear serverErrorMessage, while 503 stores the server's
                    // own message.
                    AppState.serverErrorMessage = ""
                    ForexApplication.getInstance().onApiStateChanged()
                    Result.Failure(errorCode.toInt(), errorMsg)
                }
                "503" -> {
                    AppState.serverErrorMessage = errorMsg
                    ForexApplication.getInstance().onApiStateChanged()
                    Result.Failure(errorCode.toInt(), errorMsg)
                }
                "505", "506", "1110", "1111", "1112" -> {
                    // Codes 505, 506, 1110, 1111 and 1112 share this path, leaving a pending
                    // clearUserDetails action for the app to pick up.
                    AppState.pendingAction = "clearUserDetails"
                    ForexApplication.getInstance().onApiStateChanged()
                    Result.Failure(errorCode.toInt(), errorMsg)
                }
                "99", "100", "101", "1212" ->
                    Result.Failure(
                        2,
                        "Unable to contact server. Please try again later"
                    )
                else -> Result.Failure(errorCode.toInt(), errorMsg)
            }
        } else {
            // For a non-2xx status, code 10 gives the connectivity message and any other code the
            // generic one; both return Failure code 2.
            return if (response.code() == 10)
                Result.Failure(2, "Check your Internet Connection")
            else
                Result.Failure(2, "Unable to contact server. Please try again later")
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation propagates instead of becoming a
        // Failure. A ConnectException maps to code 10 and everything else to code 2.
        return when (e) {
            is CancellationException -> throw e
            is ConnectException -> Result.Failure(
                10,
                "Check your Internet Connection"
            )
            is ServerUnreachableException -> Result.Failure(
                2,
                "Unable to contact server. Please try again later"
            )
            else -> Result.Failure(2, "Unable to contact server. Please try again later")
        }
    }
}
