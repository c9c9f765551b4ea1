/*
 * Drives AuthActivity under Robolectric through login, OTP checks, KYC and passport entry,
 * personal details, registration from a branch record and OTP resends, with a BackendServer
 * answering the app's requests. Each test starts the server and the activity in its field
 * initializers. It finds the current screen through the nav host's primary navigation fragment,
 * types into and clicks views by ID, and waits with idleUntil, which pumps the main looper until a
 * condition holds or ten seconds pass. OTP codes are read back from the server with otp(mobile),
 * so a test can type the right code or one that differs from it. Outcomes are checked on views, on
 * dialogs, on the activity-scoped AuthViewModel's signupRequest and on the user held by the app's
 * repository.
 */
package org.fenvaren.forex.ui.auth

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.di.SingletonComponentImpl
import app.network.Result
import app.ui.hilt.FileUploadSheet
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.ui.auth.login.LoginFragment
import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment
import org.fenvaren.forex.ui.auth.signup.AddPersonalDetailsFragment
import org.fenvaren.forex.ui.auth.signup.RegisterFragment
import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import standin.BackendServer

/** Login and registration screens of AuthActivity, tapped through against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * Declared before activity: Kotlin runs property initializers in declaration order, so
     * useForApp has already run when AuthActivity is built.
     */
    private val server = BackendServer(0).apply { useForApp() }
    /**
     * setup() takes the activity through create, start and resume, so its first screen is in place
     * before any test body runs. JUnit makes a new instance for each test, so each test gets its
     * own activity and server.
     */
    private val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /**
     * Runs after every test, whether it passed or failed, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    /** Runs the main looper until [done] holds. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        // Ten-second budget. Once it is spent, assertTrue fails the test with the what message
        // instead of looping forever.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            // idle() runs only what is already queued on the main looper. The short sleep between
            // passes gives work on other threads time to post its results back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The auth nav host's child manager tracks the shown destination as primaryNavigationFragment.
     * The chain yields null while the nav host or its destination is not there.
     */
    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth)
        ?.childFragmentManager?.primaryNavigationFragment

    /**
     * setText fires the field's text watchers, so screens that react to typing see this as input.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /**
     * The !! fails the test at the step that looked for a view the current screen lacks.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id)!!.performClick()

    /**
     * Calls the dropdown's item listener directly, with a null parent and id 0, in place of a user
     * choosing the row at position. This works only while the listener reads the position rather
     * than the parent.
     */
    private fun pick(id: Int, position: Int) = activity.findViewById<MaterialAutoCompleteTextView>(id)!!.let {
        it.onItemClickListener.onItemClick(null, it, position, 0)
    }

    /** Registers [mobile] and enters the OTP the stand-in sent it: the registration hub or the OTP screen is left on top. */
    private fun verifyNewMobile(mobile: String, enterOtp: Boolean) {
        tap(R.id.ll_register_here)
        idleUntil("registration not shown") { screen() is RegisterMobileFragment }
        type(R.id.et_mobile_number, mobile)
        tap(R.id.cl_btn_send_otp)
        // Waits for the OTP screen and also for the server to hold a code for the number, because
        // that code is read back next. With enterOtp false the test stays on this screen.
        idleUntil("OTP screen not shown") { screen() is ValidateRegisterOTPFragment && server.otp(mobile) != null }
        if (enterOtp) type(R.id.otp_pin_view, server.otp(mobile)!!)
    }

    @Test
    fun aCustomerLogsInWithMobileAndOtpAndGoesHome() {
        // The mobile field is already there: the login screen is what the activity shows after
        // setup.
        type(R.id.et_mobile_number, "9876543210")
        tap(R.id.btn_sendOtp)
        idleUntil("OTP screen not shown") { screen() is ValidateLoginOTPFragment && server.otp("9876543210") != null }

        // A wrong code is refused with the invalid-OTP message, and its OK leaves the field empty for the right one.
        type(R.id.otp_pin_view, if (server.otp("9876543210") == "1111") "2222" else "1111")
        tap(R.id.btn_submit)
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, or null before any
        // dialog is shown.
        idleUntil("wrong OTP not refused") { ShadowDialog.getLatestDialog() is AlertDialog }
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        // The body text is read through the framework's android.R.id.message view.
        assertEquals(activity.getString(R.string.invalid_otp_error_msg), refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idleFor advances the paused main looper's clock by one second, so work posted with a
        // delay after the OK runs before the field is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", activity.findViewById<EditText>(R.id.otp_pin_view)!!.text.toString())

        type(R.id.otp_pin_view, server.otp("9876543210")!!)
        tap(R.id.btn_submit)
        // peekNextStartedActivity looks at the intent without consuming it. The assertion below
        // then takes that same intent with nextStartedActivity.
        idleUntil("Home not started") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("org.fenvaren.forex.ui.home.HomeActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        // Reads the user from the repository provided by the application's generated singleton
        // component, the one the screens were given.
        val user = ((activity.application as ForexApplication).generatedComponent() as SingletonComponentImpl)
            .repositoryProvider.get().user
        assertEquals("9876543210", user.mobileNumber)
        assertTrue(user.token!!.isNotEmpty())
    }

    @Test
    fun aNewMobileIsSentAnOtpAndAWrongOtpIsRefused() {
        tap(R.id.ll_register_here)
        idleUntil("registration not shown") { screen() is RegisterMobileFragment }
        type(R.id.et_mobile_number, "9123456780")
        tap(R.id.cl_btn_send_otp)
        idleUntil("OTP screen not shown") { screen() is ValidateRegisterOTPFragment && server.otp("9123456780") != null }
        // The OTP fragment carries the number typed on the previous screen.
        assertEquals("9123456780", (screen() as ValidateRegisterOTPFragment).mobileNumber)

        // Four digits submit on their own; a wrong code brings the invalid-OTP dialog, whose OK clears the field.
        type(R.id.otp_pin_view, if (server.otp("9123456780") == "1111") "2222" else "1111")
        // No submit is tapped here: typing the code alone brings the dialog.
        idleUntil("wrong OTP not refused") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", activity.findViewById<EditText>(R.id.otp_pin_view)!!.text.toString())
    }

    @Test
    fun kycAndPassportDetailsGoIntoTheSignupRequest() {
        // This is the activity-scoped AuthViewModel. The assertions below hold only if the KYC and
        // passport screens write into this same signupRequest.
        val request = ViewModelProvider(activity)[AuthViewModel::class.java].signupRequest
        // The test navigates straight to the KYC and passport screens, with no OTP step and no
        // registration hub.
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_auth)

        navController.navigate(R.id.addKYCDetailsFragment)
        idleUntil("KYC screen not shown") { activity.findViewById<View>(R.id.et_aadhaar_number) != null }
        type(R.id.et_aadhaar_number, "123412341234")
        type(R.id.et_voter_id_number, "ABC1234567")
        tap(R.id.btn_save_next)
        // Saving leaves the screen for the one below it on the back stack, here the LoginFragment
        // the activity opened with.
        idleUntil("KYC screen not left") { screen() is LoginFragment }
        assertEquals("123412341234", request.AADHAR_NO)
        assertEquals("ABC1234567", request.VOTER_ID_NO)

        navController.navigate(R.id.addPassportDetailsFragment)
        idleUntil("passport screen not shown") { activity.findViewById<View>(R.id.et_passport_number) != null }
        val title = activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_title)!!
        // Position 0 of the title list gives TITLE "Mr" in the final assertion.
        title.onItemClickListener.onItemClick(null, title, 0, 0)
        type(R.id.et_name, "Ravi Iyer")
        type(R.id.et_passport_number, "K1234567")
        // Tapping the expiry field opens a DatePickerDialog, which is then taken from
        // ShadowDialog.
        tap(R.id.et_expiry_date)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 is May and PASS_EXP_DATE becomes
        // 2030-05-17 in year-month-day form.
        picker.updateDate(2030, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the OK button's posted work before saving.
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.btn_save_next)
        idleUntil("passport screen not left") { screen() is LoginFragment }
        assertEquals(listOf("Mr", "Ravi Iyer", "K1234567", "2030-05-17"),
            listOf(request.TITLE, request.PASS_NAME, request.PASS_NO, request.PASS_EXP_DATE))
    }

    @Test
    fun aNewCustomerFillsPersonalDetailsAndRegisters() {
        // After the correct code, the app moves on to RegisterFragment.
        verifyNewMobile("9123456781", enterOtp = true)
        idleUntil("registration hub not shown") { screen() is RegisterFragment }
        // For a new mobile, Register starts disabled.
        assertFalse(activity.findViewById<View>(R.id.btn_register)!!.isEnabled)

        tap(R.id.cl_personal_details)
        // A lambda rather than a value: it looks the dropdown up again on each pass and gives null
        // until the details screen's views exist.
        val states = { activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_state)?.adapter?.count }
        // Waiting for the three states keeps the pick below from running against an empty adapter.
        idleUntil("states not listed") { screen() is AddPersonalDetailsFragment && states() == 3 }
        pick(R.id.spinner_state, 0)
        // Districts are listed only after a state is picked, so their list is awaited separately.
        idleUntil("districts of Maharashtra not listed") {
            activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district)!!.adapter?.count == 3
        }
        pick(R.id.spinner_district, 1)
        pick(R.id.spinner_gender, 1)
        mapOf(R.id.et_first_name to "Meera", R.id.et_last_name to "Kulkarni", R.id.et_email_id to "meera@example.com",
            R.id.et_pan_number to "BRAPK4321Q", R.id.et_address_one to "12 Lakeview", R.id.et_address_two to "FC Road",
            R.id.et_landmark to "Near the college", R.id.et_city to "Pune", R.id.et_pin_code to "411004").forEach { (id, text) -> type(id, text) }
        tap(R.id.et_dob)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 0 is January, so DOB becomes 1990-01-15.
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.btn_save_next)
        idleUntil("registration hub not back") { screen() is RegisterFragment }
        val request = ViewModelProvider(activity)[AuthViewModel::class.java].signupRequest
        // STATE and DISTRICT hold IDs from the backend, not list positions: state position 0 gives
        // 27. MOBILE is the number verified by OTP.
        assertEquals(listOf(27, 2, "2", "1990-01-15", "9123456781"),
            listOf(request.STATE, request.DISTRICT, request.GENDER, request.DOB, request.MOBILE))

        // Another state drops the district saved with the first: it is asked for again.
        tap(R.id.cl_personal_details)
        idleUntil("states not listed again") { screen() is AddPersonalDetailsFragment && states() == 3 }
        pick(R.id.spinner_state, 1)
        idleUntil("districts of the other state not listed") {
            // ?: binds tighter than >, so a missing adapter counts as 0 and the wait goes on.
            activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district)!!.adapter?.count ?: 0 > 0
        }
        // After a state change the district field is empty, so the old district cannot be saved
        // with the new state.
        assertEquals("", activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district)!!.text.toString())
        tap(R.id.btn_save_next)
        // The refusal happens on the spot: the screen is checked straight away, with no looper
        // pass.
        assertTrue(screen() is AddPersonalDetailsFragment)
        pick(R.id.spinner_state, 0)
        idleUntil("districts of Maharashtra not listed again") {
            activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district)!!.adapter?.count == 3
        }
        pick(R.id.spinner_district, 1)
        // Lets delayed looper work from the two picks run before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(R.id.btn_save_next)
        idleUntil("registration hub not back again") { screen() is RegisterFragment }

        // The submit creates the account, keeps its session and opens the KYC upload for its profile.
        tap(R.id.btn_register)
        // The upload sheet is looked for among all of the nav host's child fragments, not as the
        // primary destination.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth)!!
        idleUntil("upload sheet not shown") { navHost.childFragmentManager.fragments.any { it is FileUploadSheet } }
        val user = ((activity.application as ForexApplication).generatedComponent() as SingletonComponentImpl)
            .repositoryProvider.get().user
        assertEquals("9123456781", user.mobileNumber)
        // The account made here has a user ID above 1 and a non-empty token.
        assertTrue(user.userId!! > 1 && user.token!!.isNotEmpty())
    }

    @Test
    fun aBranchCustomerPicksTheirRecordAndRegistersWithIt() {
        // The OTP entered for this mobile leads to a choice between its branch records.
        verifyNewMobile("9811122233", enterOtp = true)
        // The branches hold two records of this mobile; the one picked (Pune, with a passport) fills the registration.
        idleUntil("records not offered") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The picked record alone enables Register, without a visit to the details screen.
        assertTrue(activity.findViewById<View>(R.id.btn_register)!!.isEnabled)

        tap(R.id.cl_personal_details)
        // The record's state and district are chosen once their lists are in.
        idleUntil("district not chosen") { activity.findViewById<EditText>(R.id.spinner_district)?.text?.toString() == "Pune" }
        // The details screen shows the record's date of birth as day, short month and year.
        assertEquals("15 Jan 1990", activity.findViewById<EditText>(R.id.et_dob)!!.text.toString())
        tap(R.id.btn_save_next)
        idleUntil("registration hub not back") { screen() is RegisterFragment }
        tap(R.id.btn_register)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth)!!
        idleUntil("upload sheet not shown") { navHost.childFragmentManager.fragments.any { it is FileUploadSheet } }
        val repository = ((activity.application as ForexApplication).generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
        // Reads the saved profile back through the repository inside runBlocking. The cast fails
        // the test unless the call succeeded. The server's date form differs from the one on
        // screen.
        val profile = runBlocking { (repository.getCustomerProfile(GetUserProfileRequest()) as Result.Success).value[0] }
        assertEquals(listOf("420307", "01/15/1990 12:00:00 AM", "Pune", "P4455667", "6/30/2033 12:00:00 AM"),
            listOf(profile.CLIENT_ID, profile.DOB, profile.CITY, profile.PASS_NUMBER, profile.PASS_EXPIRY_DATE))
    }

    @Test
    fun aRegistrationOtpIsResentAtMostFiveTimes() {
        // Without the code, the OTP screen stays on top with its resend row.
        verifyNewMobile("9123456782", enterOtp = false)
        val sendResult = ViewModelProvider(activity)[AuthViewModel::class.java].sendOtpResult
        val row = activity.findViewById<View>(R.id.ll_resend_otp)!!
        for (resend in 1..6) {
            // Advances the clock one second before each tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(R.id.tv_resend)
            // The test takes sendOtpResult going back to Result.Empty as the sign that this resend
            // was answered.
            idleUntil("resend $resend not answered") { sendResult.value == app.network.Result.Empty }
            // Each of the first five restarts the countdown; the sixth answer takes the resend row away.
            assertEquals("resend $resend", if (resend <= 5) View.VISIBLE else View.GONE, row.visibility)
            // The countdown bar is checked only while the row is still shown.
            if (resend <= 5) assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bar_timer)!!.visibility)
        }
    }
}
