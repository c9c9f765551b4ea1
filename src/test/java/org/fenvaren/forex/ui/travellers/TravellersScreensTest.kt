package org.fenvaren.forex.ui.travellers

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import app.travellers.ui.deleteTravellerFromDB
import app.travellers.ui.getCustomerByMobile
import app.travellers.ui.getTravllersList
import app.travellers.ui.saveTravellerToDB
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Travellers (jobs 25, 26, 28, 29) against the stand-in backend, logged in as its seeded customer. */
@RunWith(RobolectricTestRunner::class)
class TravellersScreensTest {
    private val server = BackendServer(0)
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        repository = logInAsSeededCustomer(server, MOBILE)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun viewModel() = TravellersViewModel(
        repository, InputValidator(), ResourceStringProvider(RuntimeEnvironment.getApplication())
    )

    /** Fills the add form as AddTravellerFragment does and saves when every check passes. */
    private fun TravellersViewModel.submit(mobile: String, pan: String, passport: String, firstName: String = "Asha") {
        genderId = "2"
        relationshipId = "2"
        stateId = "27"
        districtId = "2"
        setDob("12-05-1990")
        setPassportTitle("Mrs")
        setPassportExpiryDate("01-01-2032")
        saveRequest.TRAVELLER_ID = saveRequest.TRAVELLER_ID ?: "0"
        saveTraveller(
            firstName, "Rao", "asha@example.in", mobile, pan, "12 Hill Road", "Flat 4", "Near the park",
            "Pune", "411001", "Asha Rao", passport, 1
        )
        if (saveResult.value is Result.Success) runBlocking { saveTravellerToDB() }
    }

    private fun TravellersViewModel.travellerList(): ArrayList<GetTravellersListResponse> {
        runBlocking { getTravllersList() }
        return (travellersListResult.value as Result.Success).value
    }

    @Test
    fun listShowsTheCustomerAndTheSavedTravellers() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")

        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_travellers_list)!!
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter == null || list.childCount != 2) {
            assertTrue("traveller list not shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
        }
        val added = list.getChildAt(1)!!
        assertEquals("Asha Rao", added.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())
        assertEquals("Mob: 91******80", added.findViewById<TextView>(R.id.tv_traveller_mob)!!.text.toString())
        assertEquals(
            activity.getString(R.string.notverified_status),
            added.findViewById<TextView>(R.id.tv_current_status)!!.text.toString()
        )
    }

    @Test
    fun addingLooksUpTheMobileThenSavesANewTraveller() {
        val model = viewModel()
        model.customerMobile = MOBILE
        runBlocking { model.getCustomerByMobile() }
        val found = (model.customerByMobileResult.value as Result.Success).value
        assertEquals(MOBILE, found[0].MOBILE)

        model.submit("9123456780", "ABCDE1234F", "A1234567")
        val saved = (model.resetResult.value as Result.Success).value[0]
        assertTrue(saved.Value!!.toInt() > 0)
        assertEquals(saved.Value, model.travellerList().last().ID)
    }

    @Test
    fun aSaveClashingWithAnExistingMobilePassportOrPanIsRefused() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        fun clash(mobile: String, pan: String, passport: String): String? = viewModel().run {
            submit(mobile, pan, passport)
            (resetResult.value as Result.Success).value[0].Value
        }
        assertEquals("-1", clash("9123456780", "PQRST6789K", "B7654321"))
        assertEquals("-2", clash("9000000001", "PQRST6789K", "A1234567"))
        assertEquals("-3", clash("9000000001", "ABCDE1234F", "B7654321"))
        assertEquals(2, viewModel().travellerList().size)
    }

    @Test
    fun aFailedCheckPostsItsMessageAndSendsNothing() {
        val model = viewModel()
        model.submit("9123456780", "ABCDE1234", "A1234567")
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.please_enter_valid_pan),
            (model.saveResult.value as Result.Failure).errorMessage
        )
        assertEquals(null, model.resetResult.value)
        assertEquals(1, model.travellerList().size)
    }

    @Test
    fun savedRequestIsFilledWhenSuccessIsPosted() {
        val model = viewModel()
        var sentName: String? = null
        model.saveResult.observeForever { if (it is Result.Success) sentName = model.saveRequest.FIRST_NAME }
        model.submit("9123456780", "ABCDE1234F", "A1234567", firstName = "Meera")
        assertEquals("Meera", sentName)
    }

    @Test
    fun editingSavesUnderTheSameIdAndDeletingRemovesTheTraveller() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val model = viewModel()
        model.selectedTraveller = model.travellerList().last()
        val id = model.selectedTraveller.ID

        model.submit("9123456780", "ABCDE1234F", "A1234567", firstName = "Meera")
        model.saveRequest.TRAVELLER_ID = id
        runBlocking { model.saveTravellerToDB() }
        val edited = model.travellerList().last()
        assertEquals(id, edited.ID)
        assertEquals("Meera Rao", edited.DISPLAY_NAME)

        runBlocking { model.deleteTravellerFromDB(id!!) }
        assertEquals(id, (model.generalResult.value as Result.Success).value[0].Value)
        assertEquals(1, model.travellerList().size)
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
