/*
 * Calls AuthViewModel's OTP, state, district and signup methods directly, with the view model
 * built from the application's generated components and a BackendServer answering its requests.
 * Each method publishes into a LiveData of Result. await pumps the main looper until that value is
 * set and no longer Idle, and success casts the answer to Result.Success. OTP codes are read back
 * from the server, while the local-rules test checks failures that are set before any request.
 */
package org.fenvaren.forex.ui.auth

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.auth.inject.getStates
import app.auth.inject.signup
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.network.Result
import kotlinx.coroutines.launch
import org.fenvaren.forex.ForexApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Login and registration through AuthViewModel as the app builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * Declared before viewModel, so useForApp has run when the view model is built.
     */
    private val server = BackendServer(0).apply { useForApp() }
    /**
     * Built from the generated ViewModelComponentImpl instead of a ViewModelProvider, so no
     * activity or fragment is needed.
     */
    private val viewModel = ViewModelComponentImpl(
        ForexApplication.getInstance().generatedComponent() as SingletonComponentImpl, null
    ).authViewModelProvider.get() as AuthViewModel

    @After
    fun stop() = server.stop()

    /** Runs the main looper until the request's result (not its Idle) has arrived. */
    private fun <T> await(data: LiveData<Result<T>>): Result<T> {
        val deadline = System.currentTimeMillis() + 10_000
        // A null value and Idle both count as no answer yet. Any other value, Failure included,
        // ends the wait.
        while (data.value == null || data.value is Result.Idle) {
            assertTrue("no reply", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    /**
     * A Failure answer makes the cast throw, which fails the test there.
     */
    private fun <T> success(data: LiveData<Result<T>>): T = (await(data) as Result.Success<T>).value

    @Test
    fun aRegisteredMobileLogsInWithTheOtpItWasSent() {
        viewModel.sendOTP("9876543210", true)
        // IS_REG_MOBILE above zero marks a registered mobile, and 0 marks a new one.
        assertTrue(success(viewModel.sendOtpResult)[0].IS_REG_MOBILE > 0)

        // The code the server recorded for the number is the one that gets accepted.
        viewModel.verifyOTP("9876543210", server.otp("9876543210"))
        val login = success(viewModel.verifyOtpResult)[0]
        // OTP_STATUS 1 marks an accepted code, and 0 a refused one.
        assertEquals(1, login.OTP_STATUS)
        assertTrue(login.Token!!.isNotEmpty())
    }

    @Test
    fun aWrongOtpIsNotAccepted() {
        viewModel.sendOTP("9876543210", true)
        await(viewModel.sendOtpResult)
        val wrong = if (server.otp("9876543210") == "1111") "2222" else "1111"
        viewModel.verifyOTP("9876543210", wrong)
        assertEquals(0, success(viewModel.verifyOtpResult)[0].OTP_STATUS)
    }

    @Test
    fun aNewMobileRegistersAfterItsOtpIsVerified() {
        val mobile = "9123456780"
        viewModel.sendOTP(mobile, false)
        // The delta is 0.0, so IS_REG_MOBILE must be exactly zero.
        assertEquals(0.0, success(viewModel.sendOtpResult)[0].IS_REG_MOBILE, 0.0)

        viewModel.verifyOTP(mobile, server.otp(mobile))
        val verified = success(viewModel.verifyOtpResult)[0]
        assertEquals(1, verified.OTP_STATUS)
        // An accepted OTP for an unregistered mobile comes back without a USER_ID.
        assertNull(verified.USER_ID)

        // getStates is a suspend extension, so it is launched in viewModelScope. Its answer still
        // arrives through statesResult.
        viewModel.viewModelScope.launch { viewModel.getStates() }
        val state = success(viewModel.statesResult).first()
        viewModel.getDistricts(state.STATE_ID.toString())
        val district = success(viewModel.districtsResult).first()

        // STATE and DISTRICT take the IDs of the first listed rows, so the signup uses values the
        // server itself returned.
        viewModel.signupRequest.apply {
            FIRST_NAME = "Ravi"; LAST_NAME = "Iyer"; DISPLAY_NAME = "Ravi Iyer"; GENDER = "1"; MOBILE = mobile
            EMAIL = "ravi.iyer@mail.example"; DOB = "1990-05-12"; PAN = "ABCDE1234F"; ADDRESS1 = "4 Hill Road"
            ADDRESS2 = "Bandra"; LANDMARK = "Near the park"; CITY = "Mumbai"; STATE = state.STATE_ID
            DISTRICT = district.DISTRICT_ID; PINCODE = "400050"
        }
        viewModel.viewModelScope.launch { viewModel.signup() }
        val registered = success(viewModel.signupResult)[0]
        assertTrue(registered.USER_ID!!.toInt() > 0)
    }

    @Test
    fun aMobileOrOtpThatFailsTheLocalRulesIsNotSent() {
        viewModel.sendOTP("", true)
        // Each local check answers at once with Failure code 3 and its message, so the value is
        // read with no looper pass.
        assertEquals(Result.Failure(3, "Please enter your mobile number"), viewModel.sendOtpResult.value)
        viewModel.sendOTP("12345", true)
        assertEquals(Result.Failure(3, "Please enter a valid mobile number"), viewModel.sendOtpResult.value)
        viewModel.sendOTP("98765 43210", true)
        // The space makes an otherwise ten-digit number invalid.
        assertEquals(Result.Failure(3, "Please enter a valid mobile number"), viewModel.sendOtpResult.value)
        viewModel.verifyOTP("9876543210", "")
        assertEquals(Result.Failure(3, "Please enter the OTP"), viewModel.verifyOtpResult.value)
        viewModel.verifyOTP("9876543210", "123")
        assertEquals(Result.Failure(3, "Please enter a valid OTP"), viewModel.verifyOtpResult.value)
        // No code is recorded for the short number, so it never reached the server.
        assertNull(server.otp("12345"))
    }
}
