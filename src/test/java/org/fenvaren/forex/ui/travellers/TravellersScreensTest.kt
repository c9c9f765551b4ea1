/*
 * Robolectric tests drive the travellers flows, including list, add, customer lookup, details,
 * edit, delete and document upload, plus TravellersViewModel calls made directly. They run against
 * a per-test BackendServer, logged in as its seeded customer. Many tests first save a traveller
 * through a bare view model, so the list shows two cards instead of one. UI steps type into
 * fields, pick dropdown items and dates, and tap buttons. waitFor then pumps the main looper until
 * the screen or the server reaches the expected state. Outcomes are checked on screen and, through
 * a new view model each time, in the server's stored traveller list.
 */
package org.fenvaren.forex.ui.travellers

import org.fenvaren.forex.logInAsSeededCustomer
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import app.ui.hilt.FileTypeChooserSheet
import app.ui.hilt.FileUploadSheet
import app.travellers.ui.getCustomerByMobile
import app.travellers.ui.getTravllersList
import app.travellers.ui.saveTravellerToDB
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse
import org.fenvaren.forex.data.api.response.GetTravellersListResponse
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer

/** Travellers (jobs 25-29) through TravellersActivity against the stand-in backend, logged in as its seeded customer. */
@RunWith(RobolectricTestRunner::class)
class TravellersScreensTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server and starts
     * with only the seeded data.
     */
    private val server = BackendServer(0)
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        // The returned repository backs every view model these tests build, so they share the
        // logged-in user.
        repository = logInAsSeededCustomer(server, MOBILE)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * A new model on each call holds no cached results, so each read of the list comes from the
     * server.
     */
    private fun viewModel() = TravellersViewModel(
        repository, InputValidator(), ResourceStringProvider(RuntimeEnvironment.getApplication())
    )

    /** Fills the add form as AddTravellerFragment does and saves when every check passes. */
    private fun TravellersViewModel.submit(mobile: String, pan: String, passport: String, firstName: String = "Asha") {
        // Sets the ids directly, as the form's dropdowns would, so only the typed fields pass
        // through the checks.
        genderId = "2"
        relationshipId = "2"
        stateId = "27"
        districtId = "2"
        setDob("05-12-1990")
        setPassportTitle("Mrs")
        setPassportExpiryDate("01-01-2032")
        // A new traveller goes out with id "0"; an id that is already set is kept.
        saveRequest.TRAVELLER_ID = saveRequest.TRAVELLER_ID ?: "0"
        saveTraveller(
            firstName, "Rao", "asha@example.in", mobile, pan, "12 Hill Road", "Flat 4", "Near the park",
            "Pune", "411001", "Asha Rao", passport, 1
        )
        // saveResult is posted first, and only a Success leads to the actual save, so a failed
        // check sends nothing to the server.
        if (saveResult.value is Result.Success) runBlocking { saveTravellerToDB() }
    }

    private fun TravellersViewModel.travellerList(): ArrayList<GetTravellersListResponse> {
        // runBlocking waits for the suspend call; the cast fails the test if the list request did
        // not succeed.
        runBlocking { getTravllersList() }
        return (travellersListResult.value as Result.Success).value
    }

    /** Runs the main looper until [done] holds, or fails with [what] after ten seconds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is ten seconds from now, and it is checked before each round rather than
        // after.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets replies arriving on other threads reach the main looper before the
            // next idle.
            Thread.sleep(20)
        }
    }

    /** The traveller list once it shows [count] cards. */
    private fun shownList(activity: TravellersActivity, count: Int): RecyclerView {
        lateinit var list: RecyclerView
        waitFor("traveller list not shown") {
            // The view is absent until its fragment is attached, so a null result keeps waiting
            // instead of failing.
            list = activity.findViewById(R.id.rv_travellers_list) ?: return@waitFor false
            list.measure(0, 0)
            // Children are counted only after measure and layout. The list is laid out at 1080 by
            // 1920 pixels on every round, because new data creates no children until then.
            list.layout(0, 0, 1080, 1920)
            list.adapter != null && list.childCount == count
        }
        return list
    }

    /** Opens the traveller details of the saved traveller (the second card) from the list. */
    private fun openDetails(activity: TravellersActivity) {
        // Card 0 is the customer and card 1 the saved traveller, so this needs exactly two cards.
        shownList(activity, 2).getChildAt(1)!!.performClick()
        waitFor("details not shown") { activity.findViewById<View>(R.id.tv_tvr_name) != null }
    }

    /** Taps "Add new traveller" on the list and waits for the add screen's mobile step. */
    private fun openAddScreen(activity: TravellersActivity) {
        activity.findViewById<View>(R.id.tv_add_newtraveller)!!.performClick()
        // The mobile field marks the add screen's first step.
        waitFor("add screen not shown") { activity.findViewById<View>(R.id.et_mobile_number) != null }
    }

    private fun TravellersActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun TravellersActivity.type(id: Int, text: String) {
        findViewById<TextView>(id)!!.text = text
    }

    /** Picks the item at [position] of a dropdown as a tap on it does. */
    private fun TravellersActivity.pick(id: Int, position: Int) {
        val dropdown = findViewById<AutoCompleteTextView>(id)!!
        // Passing false to setText keeps the adapter's filter from running. The listener is then
        // called by hand, because setting text does not fire an item click; its null parent and
        // view mean the listener must work from the position alone.
        dropdown.setText(dropdown.adapter.getItem(position).toString(), false)
        dropdown.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    /** Opens a date field's picker and sets the date in it. */
    private fun TravellersActivity.pickDate(id: Int, year: Int, month: Int, day: Int) {
        // The click opens the picker dialog, and the idle lets it appear before it is fetched as
        // the latest dialog.
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so (1990, 4, 12) is 12 May 1990.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the travellers, taps "Add new traveller", types [mobile] and taps Next (the lookup). */
    private fun lookUpOnTheAddScreen(mobile: String): TravellersActivity {
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        // Waits for the list with only the customer's card before opening the add screen.
        shownList(activity, 1)
        openAddScreen(activity)
        activity.type(R.id.et_mobile_number, mobile)
        activity.findViewById<View>(R.id.cl_btn_next)!!.performClick()
        return activity
    }

    @Test
    fun addingATravellerLooksUpTheMobileFillsTheFormAndSavesIt() {
        val activity = lookUpOnTheAddScreen("9123456780")
        // card_one becoming visible means the lookup has answered and the form step is open.
        waitFor("form not opened") { activity.findViewById<View>(R.id.card_one)!!.visibility == View.VISIBLE }
        activity.type(R.id.et_first_name, "Asha")
        activity.type(R.id.et_last_name, "Rao")
        activity.type(R.id.et_email_id, "asha@example.in")
        activity.pick(R.id.spinner_gender, 1)
        activity.pick(R.id.spinner_relationship, 1)
        activity.pickDate(R.id.et_dob, 1990, 4, 12)
        activity.type(R.id.et_pan_number, "ABCDE1234F")
        activity.type(R.id.et_address_one, "12 Hill Road")
        activity.type(R.id.et_address_two, "Flat 4")
        activity.type(R.id.et_landmark, "Near the park")
        activity.type(R.id.et_city, "Pune")
        waitFor("states not loaded") { activity.findViewById<AutoCompleteTextView>(R.id.spinner_state)!!.adapter != null }
        val states = activity.findViewById<AutoCompleteTextView>(R.id.spinner_state)!!.adapter
        // Looks up the index of Maharashtra by its label; first throws if the loaded states do not
        // include it.
        activity.pick(R.id.spinner_state, (0 until states.count).first { states.getItem(it) == "Maharashtra" })
        // Districts load only after a state is picked, so the district adapter is awaited before
        // position 0 is chosen.
        waitFor("districts not loaded") { activity.findViewById<AutoCompleteTextView>(R.id.spinner_district)!!.adapter != null }
        activity.pick(R.id.spinner_district, 0)
        activity.type(R.id.et_pin_code, "411001")
        activity.pick(R.id.spinner_title, 1)
        activity.type(R.id.et_pass_name, "Asha Rao")
        activity.type(R.id.et_passport_number, "A1234567")
        activity.pickDate(R.id.et_expiry_date, 2032, 0, 1)
        activity.findViewById<View>(R.id.cl_btn_save_traveller)!!.performClick()

        // Waiting for the second card makes sure the save has reached the server before the list
        // is read from it.
        val list = shownList(activity, 2)
        // last() is taken as the newest traveller, after the seeded customer.
        val saved = viewModel().travellerList().last()
        assertEquals("Asha Rao", saved.DISPLAY_NAME)
        assertEquals("9123456780", saved.MOBILE)
        assertEquals("ABCDE1234F", saved.PAN_NUMBER)
        assertEquals("A1234567", saved.PASS_NUMBER)
        assertEquals("Female", saved.GENDER)
        assertEquals("Mrs", saved.PASS_TITLE)
        assertEquals("Asha Rao", list.getChildAt(1)!!.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())

        // The next add starts at the mobile step: the last save's answer was reset once handled.
        openAddScreen(activity)
        // One second of looper time lets pending posts run before the step shown is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_zero)!!.visibility)
    }

    @Test
    fun lookingUpAKnownCustomerFillsTheFormFromThePickedRecordAndSavesIt() {
        val activity = lookUpOnTheAddScreen("9820011223")
        // A mobile with stored records offers them in an AlertDialog instead of opening the form
        // directly.
        waitFor("records not offered") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val records = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertTrue(records.adapter.getItem(0).toString().startsWith("Ravi Menon"))
        // A record whose relationship is none of the screen's choices leaves the choice open, not a crash.
        val form = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddTravellerFragment>().single()
        // Only RELATIONSHIP is set in this response, and the dropdown stays empty without
        // throwing.
        form.onCustomerLoaded(CustomerByMobileResponse(RELATIONSHIP = "1"))
        assertEquals("", activity.text(R.id.spinner_relationship))
        // performItemClick needs a real row view, so one is built from the dialog's adapter.
        records.performItemClick(records.adapter.getView(0, null, records), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_one)!!.visibility)
        assertEquals("Ravi", activity.text(R.id.et_first_name))
        assertEquals("Menon", activity.text(R.id.et_last_name))
        assertEquals("AAKPM4321L", activity.text(R.id.et_pan_number))
        assertEquals("N7654321", activity.text(R.id.et_passport_number))
        assertEquals("Bengaluru", activity.text(R.id.et_city))
        // The record bears no relationship to Asha: she chooses one.
        assertEquals("", activity.text(R.id.spinner_relationship))
        activity.pick(R.id.spinner_relationship, 2)
        activity.pick(R.id.spinner_title, 0)
        // The district adapter is awaited, so the picked record's district list is in place before
        // saving.
        waitFor("districts not loaded") { activity.findViewById<AutoCompleteTextView>(R.id.spinner_district)!!.adapter != null }
        // The app takes only a two- or three-letter top-level domain, which the seeded address lacks.
        activity.type(R.id.et_email_id, "ravi.menon@mail.in")
        activity.findViewById<View>(R.id.cl_btn_save_traveller)!!.performClick()

        shownList(activity, 2)
        val saved = viewModel().travellerList().last()
        assertEquals("Ravi Menon", saved.DISPLAY_NAME)
        assertEquals("9820011223", saved.MOBILE)
        assertEquals("AAKPM4321L", saved.PAN_NUMBER)
        // The server stores the relationship as the id behind position 2, not as its label.
        assertEquals("8", saved.RELATIONSHIP)
    }

    @Test
    fun tappingATravellerShowsItsDetails() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()

        openDetails(activity)

        assertEquals("Asha Rao", activity.text(R.id.tv_tvr_name))
        // The short name is the initials of the first and last names: Asha Rao gives AR.
        assertEquals("AR", activity.text(R.id.tv_name_short))
        // Email and mobile are joined with " / " on one line.
        assertEquals("asha@example.in / 9123456780", activity.text(R.id.tv_tvr_mail_phone))
        assertEquals("ABCDE1234F", activity.text(R.id.tv_pannumber))
        assertEquals("Mrs Asha Rao", activity.text(R.id.tv_tvr_passport_name))
        assertEquals("A1234567", activity.text(R.id.tv_tvr_passport_number))
        assertEquals("Pune", activity.text(R.id.tv_user_city))
        assertEquals(activity.getString(R.string.notverified_status), activity.text(R.id.tv_profile_status))
        // The documents section stays hidden for a traveller who has no uploads.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_documents)!!.visibility)
    }

    @Test
    fun editingFromTheDetailsSavesTheChangedTraveller() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val before = viewModel().travellerList().last()
        val id = before.ID
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        openDetails(activity)

        activity.findViewById<View>(R.id.card_trv_edit)!!.performClick()
        // The phone-number field shows only on the edit screen, so its arrival marks the switch.
        waitFor("edit screen not shown") { activity.findViewById<View>(R.id.til_phonenumber) != null }
        assertEquals("Asha", activity.text(R.id.et_first_name))
        activity.findViewById<TextView>(R.id.et_first_name)!!.text = "Meera"
        activity.pick(R.id.spinner_relationship, 1)
        activity.findViewById<View>(R.id.cl_btn_save_traveller)!!.performClick()
        // Polls the server with a new model each round until the changed first name is stored.
        waitFor("edit not saved") { viewModel().travellerList().last().FIRST_NAME == "Meera" }
        val edited = viewModel().travellerList().last()
        // The same ID shows that the edit updated the record in place instead of adding one.
        assertEquals(id, edited.ID)
        assertEquals("Meera Rao", edited.DISPLAY_NAME)
        assertEquals("A1234567", edited.PASS_NUMBER)
        // The DOB is left untouched, and an unchanged date is saved as it was.
        assertEquals(before.DOB, edited.DOB)

        // The edit closes onto the list, loaded again: the details opened from it show the saved data.
        val list = shownList(activity, 2)
        assertEquals("Meera Rao", list.getChildAt(1)!!.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())
        openDetails(activity)
        assertEquals("Meera Rao", activity.text(R.id.tv_tvr_name))
        // A second edit opens with the saved data and stays open: the first save's answer was reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.card_trv_edit)!!.performClick()
        waitFor("edit screen not shown again") { activity.findViewById<View>(R.id.til_phonenumber) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Meera", activity.text(R.id.et_first_name))

        // A date of birth picked on the edit screen is the one saved.
        activity.findViewById<View>(R.id.et_dob)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1991, 2, 5) }.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.cl_btn_save_traveller)!!.performClick()
        waitFor("date of birth not saved") { viewModel().travellerList().last().DOB != edited.DOB }
        // The server returns that date as 03/05/1991 12:00:00 AM, with the month first.
        assertEquals("03/05/1991 12:00:00 AM", viewModel().travellerList().last().DOB)
    }

    @Test
    fun listShowsTheCustomerAndTheSavedTravellers() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")

        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_travellers_list)!!
        val end = System.currentTimeMillis() + 10_000
        // An inline version of shownList's wait that keeps a reference to the list. Here measure
        // and layout run after each idle.
        while (list.adapter == null || list.childCount != 2) {
            assertTrue("traveller list not shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
        }
        val added = list.getChildAt(1)!!
        assertEquals("Asha Rao", added.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())
        // The mobile is masked to its first two and last two digits: 9123456780 becomes
        // 91******80.
        assertEquals("Mob: 91******80", added.findViewById<TextView>(R.id.tv_traveller_mob)!!.text.toString())
        assertEquals(
            activity.getString(R.string.notverified_status),
            added.findViewById<TextView>(R.id.tv_current_status)!!.text.toString()
        )
    }

    @Test
    fun lookingUpAKnownCustomersMobileFindsTheirRecord() {
        val model = viewModel()
        // customerMobile must be set before the lookup, which reads it instead of taking an
        // argument.
        model.customerMobile = MOBILE
        runBlocking { model.getCustomerByMobile() }
        val found = (model.customerByMobileResult.value as Result.Success).value
        assertEquals(MOBILE, found[0].MOBILE)
    }

    @Test
    fun aSaveClashingWithAnExistingMobilePassportOrPanIsRefused() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        // Each clash attempt runs on a new model and returns the first Value that the server
        // posted to resetResult.
        fun clash(mobile: String, pan: String, passport: String): String? = viewModel().run {
            submit(mobile, pan, passport)
            (resetResult.value as Result.Success).value[0].Value
        }
        // The same mobile gives -1.
        assertEquals("-1", clash("9123456780", "PQRST6789K", "B7654321"))
        // The same passport number with a new mobile and PAN gives -2.
        assertEquals("-2", clash("9000000001", "PQRST6789K", "A1234567"))
        // The same PAN with a new mobile and passport gives -3.
        assertEquals("-3", clash("9000000001", "ABCDE1234F", "B7654321"))
        // Two travellers, the customer and the first save, show that none of the clashing saves
        // was stored.
        assertEquals(2, viewModel().travellerList().size)
    }

    @Test
    fun aFailedCheckPostsItsMessageAndSendsNothing() {
        val model = viewModel()
        // The nine-character PAN fails the check, so saveResult carries the message and nothing
        // else happens.
        model.submit("9123456780", "ABCDE1234", "A1234567")
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.please_enter_valid_pan),
            (model.saveResult.value as Result.Failure).errorMessage
        )
        // resetResult stays null because no request was sent.
        assertEquals(null, model.resetResult.value)
        assertEquals(1, model.travellerList().size)
    }

    @Test
    fun savedRequestIsFilledWhenSuccessIsPosted() {
        val model = viewModel()
        var sentName: String? = null
        // The observer reads saveRequest at the moment Success is posted, so the request must
        // already be filled by then.
        model.saveResult.observeForever { if (it is Result.Success) sentName = model.saveRequest.FIRST_NAME }
        model.submit("9123456780", "ABCDE1234F", "A1234567", firstName = "Meera")
        assertEquals("Meera", sentName)
    }

    /** Picks a gallery image for a slot of the upload sheet, then taps the slot again to upload it. */
    private fun uploadFromGallery(activity: TravellersActivity, sheet: FileUploadSheet, slot: View, hint: TextView, picked: Int, uploaded: Int) {
        slot.performClick()
        // The first tap on a slot opens the file-type chooser as a child sheet; the wait ends once
        // its view exists.
        waitFor("chooser not shown") { sheet.childFragmentManager.fragments.any { it is FileTypeChooserSheet && it.view != null } }
        val chooser = sheet.childFragmentManager.fragments.first { it is FileTypeChooserSheet } as FileTypeChooserSheet
        chooser.binding.clGalleryPicker.performClick()
        // A three-byte temp file is enough to be read and uploaded.
        val photo = File.createTempFile("doc", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The gallery result is delivered to the activity for the request the chooser started.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("image not attached") { hint.text == activity.getString(picked) }
        // The hint first switches to the tap-to-upload text, and only after that does a second tap
        // on the slot send the image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        slot.performClick()
        waitFor("image not uploaded") { hint.text == activity.getString(uploaded) }
    }

    @Test
    fun verifyingATravellerUploadsPanAndPassportAndFinishClosesTheSheet() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        openDetails(activity)

        activity.findViewById<View>(R.id.tv_profile_status)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The details live in a navigation host; its primary fragment is the details screen that
        // owns the sheet.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView_address)!!
        val details = host.childFragmentManager.primaryNavigationFragment as TravellerDetailsFragment
        // Tapping the profile status opens the upload sheet as the details' only child fragment.
        val sheet = details.childFragmentManager.fragments.single() as FileUploadSheet
        waitFor("sheet not shown") { sheet.view != null }
        uploadFromGallery(activity, sheet, sheet.binding.clUploadPanCard, sheet.binding.tvUploadPanFileHint,
            R.string.tap_to_upload_pan_card, R.string.pan_card_uploaded)
        uploadFromGallery(activity, sheet, sheet.binding.clUploadPassport, sheet.binding.tvUploadPassportFileHint,
            R.string.tap_to_upload_passport, R.string.passport_uploaded)
        val stored = viewModel().travellerList().last()
        // Both image paths are stored on the server only after both uploads have answered.
        assertTrue(stored.PAN_IMAGE!!.isNotEmpty() && stored.PASS_IMAGE!!.isNotEmpty())

        sheet.binding.btFinish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Finish removes the sheet from the details' child fragments at once.
        assertTrue(details.childFragmentManager.fragments.isEmpty())
        // The details hear of it (onFinish) and, a second later, go back to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shownList(activity, 2)
    }

    @Test
    fun deletingFromTheDetailsRemovesTheTravellerAndReturnsToTheList() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
        openDetails(activity)

        activity.findViewById<View>(R.id.btn_delete_traveller)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // Only the positive button of the confirm dialog deletes the traveller.
        confirm.getActionButton(WhichButton.POSITIVE).performClick()

        // The list shows the customer alone again, and the server holds a single traveller.
        shownList(activity, 1)
        assertEquals(1, viewModel().travellerList().size)
    }

    @Test
    fun anUploadedPanPdfIsDownloadedForItsThumbnailOnTheDetails() {
        viewModel().submit("9123456780", "ABCDE1234F", "A1234567")
        val pdf = File.createTempFile("pan", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val upload = FileUploadViewModel(repository)
        // Uploads the PDF straight through FileUploadViewModel, so the details screen finds a PAN
        // document on opening.
        upload.documentUpload(pdf, viewModel().travellerList().last().ID!!, 1, "1", 1, "", "", "", "", "", "", "", true)
        waitFor("upload not answered") { upload.uploadState.value is Result.Success }
        // Home stores the config's IMAGE_URL as the image prefix; this test starts at TravellersActivity.
        repository.user.prefix_ImageUrl = server.baseUrl() + "Uploads/"
        val activity = Robolectric.buildActivity(TravellersActivity::class.java).setup().get()

        openDetails(activity)

        // The details download the PDF and hand it to PdfThumbnailLoader (which throws here if the
        // file can't be shared through the FileProvider); PdfRenderer's native code does not run
        // under Robolectric, so the loader shows the placeholder instead of the page.
        val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pantemp.pdf")
        // The download is awaited until its bytes match the uploaded file exactly.
        waitFor("PDF not downloaded") { saved.exists() && saved.readBytes().contentEquals(pdf.readBytes()) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * The seeded customer's mobile, used both to log in and in the lookup test.
         */
        const val MOBILE = "9876543210"
    }
}
