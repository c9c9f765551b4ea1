package org.fenvaren.forex.ui.profile

import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.network.Result
import app.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.GetUserProfileRequest
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.ui.home.HomeActivity
import org.fenvaren.forex.ui.home.profile.EditProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.DatePicker
import app.coroutines.AppUtils
import java.time.Duration
import java.util.Calendar
import kotlin.math.abs
import org.fenvaren.forex.logInAsSeededCustomer
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Editing the profile (job 19): the edit screen opened with the loaded profile, a changed city and e-mail, and picked dates submitted and saved. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    private val server = BackendServer(0)

    @After
    fun stop() = server.stop()

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    private fun profile(repository: UserRepository): GetUserProfileResponse = runBlocking {
        (repository.getCustomerProfile(GetUserProfileRequest()) as Result.Success).value[0]
    }

    /** Logs the seeded customer in and opens Edit profile on her loaded profile, once her state and its districts are in. */
    private fun openEditScreen(): Triple<UserRepository, NavHostFragment, EditProfileFragment> {
        val repository = logInAsSeededCustomer(server, MOBILE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.editProfileFragment, Bundle().apply { putParcelable("profile_response", profile(repository)) })
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? EditProfileFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        // The state is taken from the profile and the districts of that state are loaded.
        idleUntil { screen.viewModel.districtId != "0" && screen.viewModel.stateId != "0" }
        return Triple(repository, host, screen)
    }

    @Test
    fun aChangedCityAndEmailAreSavedAndTheScreenGoesBack() {
        val (repository, host, screen) = openEditScreen()

        screen.viewModel.spinnerTitleClicked("Mrs")
        screen.binding.etCity.setText("Pune")
        // The form takes e-mail addresses with a two- or three-letter domain ending only.
        screen.binding.etEmailId.setText("asha.rao@mail.in")
        screen.binding.clBtnUpdateProfile.performClick()

        idleUntil { host.navController.currentDestination?.id != R.id.editProfileFragment }
        val saved = profile(repository)
        assertEquals("Pune", saved.CITY)
        assertEquals("asha.rao@mail.in", saved.EMAIL)
        // The documents she has none of stay none (the form sends "0" and 1/1/1970 for them), and her passport, unchanged,
        // keeps its expiry and is not sent as edited (which would take its verification away).
        assertEquals(listOf("", "", "", "", "3/31/2031 12:00:00 AM", "0"), listOf(saved.AADHAR_NO, saved.VOTER_ID_NO,
            saved.DRIVING_LICENSE_NO, saved.DRIVING_LICENSE_EXP_DATE, saved.PASS_EXPIRY_DATE, screen.viewModel.updateRequest.EDIT_PASS))
    }

    @Test
    fun anotherStateClearsTheDistrictUntilOneIsPicked() {
        val (repository, host, screen) = openEditScreen()
        idleUntil { screen.viewModel.districtId == "1" && screen.binding.spinnerDistrict.text.toString() == "Mumbai" }

        // Karnataka's districts are listed and none of them is chosen: the update waits for one.
        screen.binding.spinnerState.onItemClickListener.onItemClick(null, screen.binding.spinnerState, 1, 0)
        idleUntil { screen.binding.spinnerDistrict.adapter?.count == 2 && screen.viewModel.districtsLiveData.value == Result.Empty }
        assertEquals(listOf("", "0"), listOf(screen.binding.spinnerDistrict.text.toString(), screen.viewModel.districtId))
        screen.binding.clBtnUpdateProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.editProfileFragment, host.navController.currentDestination?.id)
        assertEquals("27", profile(repository).STATE_ID)

        screen.binding.spinnerDistrict.onItemClickListener.onItemClick(null, screen.binding.spinnerDistrict, 1, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.clBtnUpdateProfile.performClick()
        idleUntil { host.navController.currentDestination?.id != R.id.editProfileFragment }
        val saved = profile(repository)
        assertEquals(listOf("29", "5", "Mysuru"), listOf(saved.STATE_ID, saved.DISTRICT_ID, saved.DISTRICT))
    }

    /** Sets the date picker just opened to [year]-[month]-[day] and confirms it; returns its DatePicker. */
    private fun pick(year: Int, month: Int, day: Int): DatePicker {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.datePicker
    }

    @Test
    fun thePickedBirthAndPassportExpiryDatesAreSaved() {
        val (repository, host, screen) = openEditScreen()
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

        // The date of birth is picked up to today, the passport dates from today on.
        screen.binding.etDateOfBirth.performClick()
        assertTrue(abs(pick(1990, Calendar.MAY, 12).maxDate - System.currentTimeMillis()) < 60_000)
        screen.binding.etPassportExpiryDate.performClick()
        assertTrue(abs(pick(nextYear, Calendar.AUGUST, 20).minDate - System.currentTimeMillis()) < 60_000)
        screen.binding.etPassportIssueDate.performClick()
        pick(nextYear, Calendar.JANUARY, 3)
        assertEquals(AppUtils.formatDate("$nextYear-01-3", screen.requireContext()), screen.binding.etPassportIssueDate.text.toString())

        screen.viewModel.spinnerTitleClicked("Mrs")
        screen.binding.etEmailId.setText("asha.rao@mail.in")
        screen.binding.clBtnUpdateProfile.performClick()

        idleUntil { host.navController.currentDestination?.id != R.id.editProfileFragment }
        val saved = profile(repository)
        assertTrue(saved.DOB!!, saved.DOB!!.startsWith("05/12/1990"))
        assertTrue(saved.PASS_EXPIRY_DATE!!, saved.PASS_EXPIRY_DATE!!.startsWith("8/20/$nextYear"))
    }

    companion object {
        const val MOBILE = "9876543210"
    }
}
