/*
 * Checks how safeApiCall turns a Retrofit reply into Result values and into the shared AppState
 * fields. The reply's APIResponse envelope carries a code and message in its first response row.
 * AppState is global, so each test first resets the four fields it reads. Home navigation is seen
 * through Robolectric's record of activities started from the application. One test drives a
 * UserRepository over a dynamic proxy of ApiService, which records the request it gets and answers
 * with a success envelope.
 */
package app.network

import android.content.Context
import app.device.AndroidIdProvider
import app.device.ServerUnreachableException
import app.repository.UserRepository
import app.state.AppState
import java.lang.reflect.Proxy
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.data.api.ApiService
import org.fenvaren.forex.data.api.ApiServiceUpload
import org.fenvaren.forex.data.api.request.GetCurrencyRequest
import org.fenvaren.forex.data.api.response.APIResponse
import org.fenvaren.forex.data.api.response.GetCurrencyResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsHelper
import retrofit2.Response
import org.fenvaren.forex.data.api.response.Response as Row

/** The envelope rules of safeApiCall, run under the app's own ForexApplication. */
@RunWith(RobolectricTestRunner::class)
class SafeApiCallTest {
    /**
     * The exact message every unreachable or unrecognised case must carry; the code-two test
     * compares against it.
     */
    private val unreachable = "Unable to contact server. Please try again later"

    @Before
    fun resetState() {
        AppState.isSessionExpired = false
        AppState.sessionExpiredMessage = null
        AppState.serverErrorMessage = null
        AppState.pendingAction = null
    }

    /**
     * Builds a successful HTTP reply whose envelope has one row with the given code and message.
     * Rows, when given, become the result set that a success unwraps.
     */
    private fun envelope(code: String, message: String = "", rows: ArrayList<Any>? = null) =
        Response.success(APIResponse<Any>().apply {
            response = arrayListOf(Row(code, message))
            resultSet = rows
        })

    /**
     * runBlocking runs the suspending safeApiCall on the test thread; the block only hands back
     * the prepared reply.
     */
    private fun call(response: Response<APIResponse<Any>>) = runBlocking { safeApiCall { response } }

    /**
     * nextStartedActivity removes the start it returns, so each check sees only starts made since
     * the last one; null means nothing was started.
     */
    private fun homeWasBroughtUp(): Boolean {
        val started = shadowOf(ForexApplication.getInstance()).nextStartedActivity
        return started?.component?.className == "org.fenvaren.forex.ui.home.HomeActivity"
    }

    @Test
    fun theRepositoryNamesItsOperationAndUnwrapsTheResultSet() {
        val sent = ArrayList<Any?>()
        // Every ApiService method lands here whatever its name. The first argument is kept so the
        // test can read the MethodName the repository set.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
            sent.add(args[0])
            envelope("0", rows = arrayListOf(GetCurrencyResponse(CURRENCY_CODE = "USD")))
        } as ApiService
        val context: Context = RuntimeEnvironment.getApplication()
        val repository = UserRepository(
            api, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiServiceUpload::class.java)) { _, _, _ -> null } as ApiServiceUpload,
            SharedPrefsHelper(context.getSharedPreferences("forex_pref", 0)), AndroidIdProvider(context)
        )

        val result = runBlocking { repository.getCurrencyList(GetCurrencyRequest()) }

        assertEquals("MFGetCurrencies", (sent.single() as GetCurrencyRequest).MethodName)
        assertEquals("USD", (result as Result.Success<ArrayList<GetCurrencyResponse>>).value.single().CURRENCY_CODE)
    }

    @Test
    fun anExpiredSessionOrAForcedLogoutIsRecordedAndHomeBroughtUp() {
        // Code 1 marks the session expired, keeps the server's message and brings Home up, while
        // the Failure still carries both code and message.
        assertEquals(Result.Failure(1, "Session expired"), call(envelope("1", "Session expired")))
        assertTrue(AppState.isSessionExpired)
        assertEquals("Session expired", AppState.sessionExpiredMessage)
        assertTrue(homeWasBroughtUp())

        // Each of these codes leaves clearUserDetails as the pending action. The field is cleared
        // first so a value left by the previous code cannot pass the check.
        for (code in listOf("505", "506", "1110", "1111", "1112")) {
            AppState.pendingAction = null
            assertEquals(Result.Failure(code.toInt(), "Logged in elsewhere"), call(envelope(code, "Logged in elsewhere")))
            assertEquals("clearUserDetails", AppState.pendingAction)
            assertTrue(homeWasBroughtUp())
        }
    }

    @Test
    fun maintenanceKeepsItsTextAndOtherServerErrorsLeaveItEmpty() {
        // For 503 the server's own text is kept in serverErrorMessage.
        call(envelope("503", "Back at 6 pm"))
        assertEquals("Back at 6 pm", AppState.serverErrorMessage)
        assertTrue(homeWasBroughtUp())

        // For 500 and 502 the message is set to an empty string rather than the server's text. The
        // field is reset to null first so that an empty string can be told apart from a field that
        // was never touched.
        for (code in listOf("500", "502")) {
            AppState.serverErrorMessage = null
            assertEquals(Result.Failure(code.toInt(), "Internal"), call(envelope(code, "Internal")))
            assertEquals("", AppState.serverErrorMessage)
        }
        // None of the server-error codes touches the session flag or the pending action.
        assertTrue(!AppState.isSessionExpired && AppState.pendingAction == null)
    }

    @Test
    fun anUnreachableServerAndUnknownRepliesBecomeCodeTwo() {
        // Five shapes that all end as code 2: a thrown ServerUnreachableException, an HTTP 502
        // with an empty body, an unknown numeric code, a non-numeric code and an envelope with no
        // rows.
        val failures = listOf<suspend () -> Response<APIResponse<Any>>>(
            { throw ServerUnreachableException() },
            { Response.error(502, "".toResponseBody()) },
            { envelope("99", "Internal detail") },
            { envelope("x") },
            { Response.success(APIResponse<Any>().apply { response = arrayListOf() }) },
        )
        for (failure in failures) {
            assertEquals(Result.Failure(2, unreachable), runBlocking { safeApiCall(failure) })
        }
        // A ConnectException is kept apart from the unreachable case and gets code 10 with its own
        // text.
        assertEquals(
            Result.Failure(10, "Check your Internet Connection"),
            runBlocking { safeApiCall { throw ConnectException() } }
        )
        // Code 801 comes back as a plain Failure with the server's text and sets no server
        // message. The last check covers every call in this test, because earlier starts would
        // still be queued.
        assertEquals(Result.Failure(801, "Allowed"), call(envelope("801", "Allowed")))
        assertNull(AppState.serverErrorMessage)
        assertTrue(!homeWasBroughtUp())
    }
}
