/*
 * Exercises ProfileViewModel and FileUploadViewModel directly, without screens, against a
 * BackendServer that @Before starts anew for each test. logIn calls the API service's OTP send and
 * verify, then writes the user id and token into the repository's user, which the view models
 * read. Each view model job is followed by await, which idles the main looper until the job's
 * LiveData is neither null nor Idle. The result is then cast to the expected Result type.
 */
package org.fenvaren.forex.ui.profile

import android.os.Looper
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.data.api.request.SendOTPRequest
import org.fenvaren.forex.data.api.request.VerifyOTPRequest
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel
import org.fenvaren.forex.ui.home.profile.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** The profile and KYC document uploads (jobs 16, 18) through the app's view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileDocumentsTest {
    private lateinit var server: BackendServer
    private lateinit var repository: UserRepository

    @Before
    fun start() {
        server = BackendServer(0)
        server.useForApp()
        repository = (ForexApplication.getInstance().generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
    }

    @After
    fun stop() = server.stop()

    /** Logs the seeded customer in the way the login screen does: OTP sent, then verified. */
    private fun logIn() = runBlocking {
        // The OTP is requested first; the verify call then sends the code the server reports for
        // this number.
        repository.apiService.sendOTP(SendOTPRequest("MFSendOTP", MOBILE, true))
        val login = repository.apiService.verifyOTP(VerifyOTPRequest(MOBILE, "MFVerifyOTP", server.otp(MOBILE)))
            .body()!!.resultSet!![0]
        repository.user.userId = login.USER_ID!!.toDouble().toInt()
        repository.user.token = login.Token
    }

    /** Runs the main looper until the condition holds; the backend answers on other threads. */
    private fun await(condition: () -> Boolean) {
        // At most 200 rounds with 25 ms sleeps, about 5 seconds, before the final assertion
        // decides.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    private fun profile(): GetUserProfileResponse {
        // A new view model per call, so its LiveData starts without an earlier result.
        val model = ProfileViewModel(repository, null, ResourceStringProvider(ForexApplication.getInstance()))
        model.getCustomerProfile()
        await { model.profileLiveData.value !is Result.Idle && model.profileLiveData.value != null }
        // The Success value is cast to a list, and its first element is this customer's profile.
        return ((model.profileLiveData.value as Result.Success).value as ArrayList<*>)[0] as GetUserProfileResponse
    }

    private fun upload(file: File, docName: String): Result<ArrayList<DocumentUploadResponse>> {
        val model = FileUploadViewModel(repository)
        // Document type "1" is the type whose file the test then checks in PAN_IMAGE.
        model.documentUpload(file, repository.user.userId.toString(), 1, docName, 1, "", "", "", "", "", "", "", false)
        await { model.uploadState.value != null && model.uploadState.value !is Result.Idle }
        return model.uploadState.value!!
    }

    @Test
    fun theProfileOfTheLoggedInCustomerIsLoaded() {
        logIn()
        assertEquals(MOBILE, profile().MOBILE)
    }

    @Test
    fun anUploadedPanImageIsRecordedOnTheProfileAndAnEmptyFileIsRefused() {
        logIn()
        val photo = File.createTempFile("pan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val done = upload(photo, "1") as Result.Success
        // The Value of the reply's first row parses to a positive number.
        assertTrue(done.value[0].Value!!.toLong() > 0)
        // The profile read afterwards names the uploaded file in PAN_IMAGE.
        assertTrue(profile().PAN_IMAGE!!.endsWith(photo.name))

        // A zero-byte file is refused with a Failure result.
        val refused = upload(File.createTempFile("empty", ".jpg"), "1")
        assertTrue(refused is Result.Failure)
    }

    companion object {
        const val MOBILE = "9876543210"
    }
}
