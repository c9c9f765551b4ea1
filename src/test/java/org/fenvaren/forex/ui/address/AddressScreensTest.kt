/*
 * Tests the saved-address list, delete, edit and validation against a BackendServer, logging in
 * afresh for each test through logInAsSeededCustomer. Setup and checks go through standalone
 * AddressViewModel instances on the logged-in repository, calling the job functions inside
 * runBlocking. The list screen itself is driven through AddressActivity. The list starts with a
 * profile address, so after one save it holds two entries, the saved one second.
 */
package org.fenvaren.forex.ui.address

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.address.coroutines.editAddressJob
import app.address.coroutines.saveAddressJob
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.AddressListData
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

/** Saved addresses (jobs 21-24) against the stand-in backend, logged in as its seeded customer. */
@RunWith(RobolectricTestRunner::class)
class AddressScreensTest {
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

    private fun viewModel() = AddressViewModel(
        repository, InputValidator(), ResourceStringProvider(RuntimeEnvironment.getApplication())
    )

    /**
     * Saves one address with state 27 and district 2, then returns the cities value, which the
     * first test expects to be a Success after the save.
     */
    private fun saveAddress(city: String) = viewModel().run {
        stateId = "27"
        districtId = "2"
        validateAddress("12 Hill Road", "Flat 4", "Near the park", city, "411001")
        runBlocking { saveAddressJob(this@run) }
        cities.value
    }

    /**
     * Polls until an adapter is set and every item has a child view, running the main looper and
     * forcing measure and layout on a 1080 by 1920 area on each pass, with a ten second limit. An
     * adapter with zero items ends the loop at once.
     */
    private fun listedCards(activity: AddressActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_addresses)!!
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter == null || list.childCount != list.adapter!!.itemCount) {
            assertTrue("address list not shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
        }
        return list
    }

    /**
     * Fetches the list with a fresh view model and unwraps it; the cast fails the test if the
     * fetch did not succeed.
     */
    private fun savedAddresses(): ArrayList<AddressListData> = viewModel().run {
        runBlocking { app.address.coroutines.getAddressListJob(this@run) }
        (addressList.value as Result.Success).value!!
    }

    @Test
    fun listShowsTheSavedAddressesAndTheProfileAddressCannotBeDeleted() {
        assertTrue(saveAddress("Pune") is Result.Success)

        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val list = listedCards(activity)

        assertEquals(2, list.adapter!!.itemCount)
        val profileCard = list.getChildAt(0)!!
        // The first card, the profile address, hides its delete control, while the saved address
        // shows it.
        assertEquals(View.GONE, profileCard.findViewById<View>(R.id.ll_delete)!!.visibility)
        val savedCard = list.getChildAt(1)!!
        assertEquals(View.VISIBLE, savedCard.findViewById<View>(R.id.ll_delete)!!.visibility)
        assertTrue(savedCard.findViewById<android.widget.TextView>(R.id.tv_address_details)!!.text.contains("Pune"))
    }

    @Test
    fun deleteOnACardRemovesTheAddressAndReloadsTheList() {
        saveAddress("Pune")
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        var list = listedCards(activity)

        // The list may be replaced after the delete, so it is looked up again on each pass until
        // one item remains, with the same ten second limit.
        list.getChildAt(1)!!.findViewById<View>(R.id.ll_delete)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount != 1) {
            assertTrue("list not reloaded", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            list = activity.findViewById<RecyclerView>(R.id.rv_addresses)!!
        }
        assertEquals(1, savedAddresses().size)
    }

    @Test
    fun editingKeepsTheAddressIdAndChangesTheFields() {
        saveAddress("Pune")
        val saved = savedAddresses().first { it.ADDRESS_TYPE == 2 }

        val model = viewModel()
        // The edit carries the existing id in saveRequest. The checks then expect that record to
        // change and the count to stay at two, with no third entry.
        model.saveRequest.ADDRESS_ID = "${saved.ADDRESS_ID}"
        model.stateId = "27"
        // District 1 with Mumbai and 400001 replaces district 2, Pune and 411001.
        model.districtId = "1"
        model.validateAddress("12 Hill Road", "Flat 4", "Near the park", "Mumbai", "400001")
        runBlocking { editAddressJob(model) }

        // The edit's outcome is read from pinCodes, which must hold a Success.
        assertTrue(model.pinCodes.value is Result.Success)
        val all = savedAddresses()
        assertEquals(2, all.size)
        val edited = all.first { it.ADDRESS_ID == saved.ADDRESS_ID }
        assertEquals("Mumbai", edited.CITY)
        assertEquals("400001", edited.PINCODE)
    }

    @Test
    fun validationPostsTheFirstMissingFieldAndSendsNothing() {
        val model = viewModel()
        // Runs validation with a fixed second line and landmark and returns the failure message
        // posted to saveResult; the cast fails the test if validation passed.
        fun message(line1: String, city: String, pin: String): String {
            model.validateAddress(line1, "Flat 4", "Near the park", city, pin)
            return (model.saveResult.value as Result.Failure).errorMessage
        }
        val app = RuntimeEnvironment.getApplication()
        // Fields are checked in order: line one, then city, then state, then pin. With all three
        // empty, line one is reported. With line, city and a valid 411001 but no state chosen, the
        // state message comes first.
        assertEquals(app.getString(R.string.please_enter_your_address_1), message("", "", ""))
        assertEquals(app.getString(R.string.please_enter_your_city), message("12 Hill Road", "", "411001"))
        assertEquals(app.getString(R.string.please_choose_your_state), message("12 Hill Road", "Pune", "411001"))
        model.stateId = "27"
        model.districtId = "2"
        // With state and district set, the five-digit 41100 is the only fault left and is the one
        // reported.
        assertEquals(app.getString(R.string.please_enter_valid_pin_code), message("12 Hill Road", "Pune", "41100"))
        // Only the profile address remains, so none of the failed validations sent a save.
        assertEquals(1, savedAddresses().size)
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
