/*
 * Drives AddressActivity's add and edit forms end to end against a BackendServer after
 * logInAsSeededCustomer. It checks the result both on screen and through a fresh AddressViewModel
 * that fetches the saved list. Server replies arrive off the main thread, so waitFor polls a
 * condition while running the main looper, failing after ten seconds. cards forces a measure and
 * layout of the RecyclerView on each pass so child views exist, and waits until the item count and
 * the child count both match. The list starts with one card, and saved addresses are picked out by
 * ADDRESS_TYPE 2.
 */
package org.fenvaren.forex.ui.address

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.coroutines.getAddressListJob
import app.address.coroutines.saveAddressJob
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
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

/** The add and edit address forms (jobs 22, 23) driven through AddressActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressFormsTest {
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

    /**
     * A fresh model on the already logged-in repository, used outside the activity for setup and
     * checks.
     */
    private fun viewModel() = AddressViewModel(
        repository, InputValidator(), ResourceStringProvider(RuntimeEnvironment.getApplication())
    )

    /**
     * Each pass fails once ten seconds have gone; otherwise it runs pending main-looper work and
     * sleeps 20 ms so background replies can land.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("$what not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The address cards once the list is shown again. */
    private fun cards(activity: AddressActivity, count: Int): RecyclerView {
        // lateinit lets the polling lambda assign the list; any pass that returns true has set it
        // first.
        lateinit var list: RecyclerView
        waitFor("list of $count") {
            // While the form is shown the list may not be in the hierarchy, so a missing view
            // counts as not done yet.
            list = activity.findViewById(R.id.rv_addresses) ?: return@waitFor false
            // RecyclerView creates its child views only during layout, so each pass measures with
            // unspecified size and lays out on a 1080 by 1920 area; without this childCount would
            // stay 0.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.adapter?.itemCount == count && list.childCount == count
        }
        return list
    }

    private fun AddressActivity.text(id: Int, value: String) = findViewById<EditText>(id)!!.setText(value)

    @Test
    fun aNewAddressWithTheChosenStateAndDistrictIsSavedAndListed() {
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        // One card before adding, so the new address becomes the second card.
        cards(activity, 1)
        activity.findViewById<android.view.View>(R.id.cl_btn_add_address)!!.performClick()

        val state = { activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_state) }
        // The state list must hold three entries before a pick. Items are chosen by calling the
        // click listener directly. State position 0 and district position 1 lead to STATE_ID 27
        // and DISTRICT_ID 2, as the asserts at the end check.
        waitFor("states") { state()?.adapter?.count == 3 }
        state()!!.onItemClickListener.onItemClick(null, null, 0, 0)
        val district = activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district)!!
        waitFor("districts of Maharashtra") { district.adapter?.count == 3 }
        district.onItemClickListener.onItemClick(null, null, 1, 0)
        activity.text(R.id.et_address_one, "12 Hill Road")
        activity.text(R.id.et_address_two, "Flat 4")
        activity.text(R.id.et_landmark, "Near the park")
        activity.text(R.id.et_city, "Pune")
        activity.text(R.id.et_pin_code, "411001")
        // Saving goes back to the list, which must now show two cards with the new one last.
        activity.findViewById<android.view.View>(R.id.cl_btn_save_address)!!.performClick()

        val list = cards(activity, 2)
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.tv_address_details)!!.text.contains("Pune"))
        val saved = savedAddresses().first { it.ADDRESS_TYPE == 2 }
        assertEquals(27, saved.STATE_ID)
        // DISTRICT_ID is a nullable Double, so it is unwrapped and compared with a delta of zero.
        assertEquals(2.0, saved.DISTRICT_ID!!, 0.0)
    }

    @Test
    fun editingOpensTheAddressFilledInAndSavesItUnderItsId() {
        // The address is saved through a view model with ids 27 and 2, the same ones the first
        // test's picks produce, so the list opens with a second card to edit.
        viewModel().run {
            stateId = "27"
            districtId = "2"
            validateAddress("12 Hill Road", "Flat 4", "Near the park", "Pune", "411001")
            runBlocking { saveAddressJob(this@run) }
        }
        val before = savedAddresses().first { it.ADDRESS_TYPE == 2 }
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        cards(activity, 2).getChildAt(1).findViewById<android.view.View>(R.id.iv_edit_address)!!.performClick()

        val district = { activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_district) }
        // The form counts as filled in once the district field reads Pune; the state field and
        // first line are then checked against the saved values.
        waitFor("address filled in") { district()?.text?.toString() == "Pune" }
        assertEquals("Maharashtra", activity.findViewById<TextView>(R.id.spinner_state)!!.text.toString())
        assertEquals("12 Hill Road", activity.findViewById<EditText>(R.id.et_address_one)!!.text.toString())
        activity.text(R.id.et_city, "Lonavala")
        activity.findViewById<android.view.View>(R.id.cl_btn_save_address)!!.performClick()

        val list = cards(activity, 2)
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.tv_address_details)!!.text.contains("Lonavala"))
        val after = savedAddresses().first { it.ADDRESS_TYPE == 2 }
        // The same ADDRESS_ID before and after shows the edit changed the existing record rather
        // than adding one, and the list still has two cards.
        assertEquals(before.ADDRESS_ID, after.ADDRESS_ID)
        assertEquals(2.0, after.DISTRICT_ID!!, 0.0)
    }

    /**
     * Fetches through a new view model so the check reflects what the server holds, not the
     * activity's state; the cast fails the test if the fetch did not succeed.
     */
    private fun savedAddresses() = viewModel().run {
        runBlocking { getAddressListJob(this@run) }
        (addressList.value as Result.Success).value!!
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
