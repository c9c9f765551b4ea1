/*
 * Logs the app's own singleton repository in against a BackendServer by running both OTP steps
 * through repository.safeApiCall. It first sends an OTP for the mobile, then verifies with the
 * code the server reports for that number. The user id and token from the first row of the verify
 * reply are stored on repository.user for later calls to use.
 */
package org.fenvaren.forex

import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.SendOtpContinuation
import app.repository.UserRepository
import app.repository.VerifyOtpCall
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.data.api.request.SendOTPRequest
import org.fenvaren.forex.data.api.request.VerifyOTPRequest
import org.robolectric.RuntimeEnvironment
import standin.BackendServer

/** Points the app at [server] and logs in as [mobile] with the OTP it sent; returns the app's repository. */
fun logInAsSeededCustomer(server: BackendServer, mobile: String): UserRepository {
    server.useForApp()
    val app = RuntimeEnvironment.getApplication() as ForexApplication
    val repository = (app.generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
    runBlocking {
        // The send step's result is not checked; only the verify step must succeed, and the cast
        // to Success fails the test if it does not.
        repository.safeApiCall(SendOtpContinuation(repository, SendOTPRequest("MFSendOTP", mobile, true)))
        val login = repository.safeApiCall(
            VerifyOtpCall(repository, VerifyOTPRequest(mobile, "MFVerifyOTP", server.otp(mobile)))
        ) as Result.Success
        repository.user.userId = login.value[0].USER_ID
        repository.user.token = login.value[0].Token
    }
    return repository
}
