/*
 * Exercises saving, listing, viewing, editing and deleting beneficiaries against a BackendServer,
 * logged in through logInAsSeededCustomer before each test. Some tests drive BeneficiaryViewModel
 * directly: submit runs its form checks and saves only when validationResult is Success, saveOne
 * saves one fixed beneficiary, and saved reads the stored list back with a fresh view model. The
 * other tests build BeneficiaryActivity with Robolectric and find the current fragment through the
 * nav host's primary navigation fragment. They wait with await, which pumps the main looper until
 * a condition holds or ten seconds pass. Results are checked both on screen and through the saved
 * list.
 */
package org.fenvaren.forex.ui.beneficiary

import org.fenvaren.forex.logInAsSeededCustomer
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import beneficiary.ui.getBeneficiariesCoroutine
import beneficiary.ui.saveBeneficiaryCoroutine
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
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
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer

/** Beneficiaries (jobs 52-56) against the stand-in backend, logged in as its seeded customer. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryScreensTest {
    private val server = BackendServer(0)
    /**
     * Set in logIn, before any test body runs.
     */
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        // Each test starts logged in as the customer behind MOBILE. The returned repository feeds
        // every view model built by viewModel().
        repository = logInAsSeededCustomer(server, MOBILE)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * A new view model on each call, so state such as countryCode does not carry over between
     * calls.
     */
    private fun viewModel() = BeneficiaryViewModel(
        repository, InputValidator(), ResourceStringProvider(RuntimeEnvironment.getApplication())
    )

    /** Fills and checks the form as the save screen does, and saves when every check passes. */
    private fun BeneficiaryViewModel.submit(account: String, swift: String = "BARCGB22XXX", iban: String = "") {
        // The arguments follow the form's field order: beneficiary name and address, account, bank
        // name, branch, bank address, SWIFT, IBAN, and a last fixed value.
        saveBeneficiary(
            "Ravi Kumar", "1 High Street", "London", account, "Barclays", "Soho",
            "10 Bank Road", "London", swift, iban, "200000"
        )
        // Lets the checks' result be posted on the main looper before validationResult is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The save runs, blocking until done, only when every check passes. A failed check leaves
        // its Failure in validationResult for the caller to read.
        if (validationResult.value is Result.Success) runBlocking { saveBeneficiaryCoroutine() }
    }

    private fun saveOne(account: String = "12345678") = viewModel().run {
        // Country code "3" is the one the tests see named "United Kingdom".
        countryCode = "3"
        submit(account)
        // Returns the save's answer. The last test reads its Value to spot a duplicate.
        generalResponseLiveData.value
    }

    private fun saved(): ArrayList<BeneficiaryListResponse> = viewModel().run {
        // Loads the list in a blocking call, then casts the answer. A Failure makes the cast
        // throw.
        runBlocking { getBeneficiariesCoroutine() }
        (beneficiaryListLiveData.value as Result.Success).value
    }

    private fun await(what: String, condition: () -> Boolean) {
        // Same ten-second budget as elsewhere, with a 20 ms sleep between looper passes.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun screen(activity: Activity): Fragment {
        val host = (activity as BeneficiaryActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView_beneficiary) as NavHostFragment
        // The !! fails the test when no destination is shown yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun listedCards(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_beneficiaries)!!
        await("beneficiary list not shown") {
            // Measuring and laying the list out on each pass makes the RecyclerView create and
            // bind its rows.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            // The wait is done once every item has a child view. That happens only while all cards
            // fit in the 1920-pixel height.
            list.adapter != null && list.childCount == list.adapter!!.itemCount
        }
        return list
    }

    private fun openDetails(): Activity {
        val activity = Robolectric.buildActivity(BeneficiaryActivity::class.java).setup().get()
        // Clicking the first card opens its details.
        listedCards(activity).getChildAt(0)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listShowsTheSavedBeneficiaries() {
        // Saved before the activity is built, so the list's first load already includes it.
        saveOne()
        val activity = Robolectric.buildActivity(BeneficiaryActivity::class.java).setup().get()
        val list = listedCards(activity)

        assertEquals(1, list.adapter!!.itemCount)
        val card = list.getChildAt(0)!!
        assertEquals("Ravi Kumar", card.findViewById<TextView>(R.id.tv_beneficiary_name)!!.text.toString())
        assertEquals("United Kingdom", card.findViewById<TextView>(R.id.tv_beneficiary_country)!!.text.toString())
        // The no-beneficiary heading is hidden once the list has an entry.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_no_beneficiary_heading)!!.visibility)
    }

    @Test
    fun addingFromSendMoneySavesAndReturnsOk() {
        // With add_beneficiary set, the activity opens on the save form instead of the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), BeneficiaryActivity::class.java)
            .putExtra("add_beneficiary", true)
        val activity = Robolectric.buildActivity(BeneficiaryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = screen(activity) as SaveBeneficiaryFragment
        val country = activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_country)!!
        // Waits for all five countries to be listed before one is picked.
        await("countries not shown") { country.adapter != null && country.adapter.count == 5 }
        // Picks position 2 with a null parent and view. The form's countryCode is checked to be
        // "3" below.
        country.onItemClickListener.onItemClick(null, null, 2, 0)

        fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)
        type(R.id.et_beneficiary_name, "Ravi Kumar")
        type(R.id.et_ben_address_one, "1 High Street")
        type(R.id.et_ben_address_two, "London")
        type(R.id.et_ben_bank_name, "Barclays")
        type(R.id.et_ben_bank_branch, "Soho")
        type(R.id.et_bank_address_one, "10 Bank Road")
        type(R.id.et_bank_address_two, "London")
        type(R.id.et_ben_bank_account, "12345678")
        type(R.id.et_swift_code, "BARCGB22XXX")
        activity.findViewById<View>(R.id.cl_btn_save_beneficiary)!!.performClick()

        // Saving finishes the activity and sets RESULT_OK for the screen that opened it.
        await("form not closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("3", form.viewModel.countryCode)
        val added = saved().single()
        assertEquals("Ravi Kumar", added.BENEFICIARY_NAME)
        assertEquals("12345678", added.BENEFICIARY_ACCOUNT_NUM)
        assertEquals("United Kingdom", added.VISIT_COUNTRY_NAME)
    }

    @Test
    fun detailsShowTheBeneficiaryAndItsCountryName() {
        saveOne()
        val activity = openDetails()
        assertTrue(screen(activity) is BeneficiaryDetailsFragment)

        assertEquals("Ravi Kumar", activity.findViewById<TextView>(R.id.tv_ben_name)!!.text.toString())
        assertEquals("12345678", activity.findViewById<TextView>(R.id.tv_ben_account_no)!!.text.toString())
        // A beneficiary saved without an IBAN shows the not_applicable text.
        assertEquals(activity.getString(R.string.not_applicable), activity.findViewById<TextView>(R.id.tv_ben_iban_number)!!.text.toString())
        val country = activity.findViewById<TextView>(R.id.tv_ben_country)!!
        // The country name is filled in only after the country list loads, hence the wait.
        await("country name not shown") { country.text.toString() == "United Kingdom" }
    }

    @Test
    fun editingKeepsTheIdAndChangesTheFields() {
        saveOne()
        val before = saved().single()
        val activity = openDetails()
        activity.findViewById<View>(R.id.iv_edit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen(activity) is EditBeneficiaryFragment)
        val bank = activity.findViewById<EditText>(R.id.et_ben_bank_name)!!
        assertEquals("Barclays", bank.text.toString())
        val country = activity.findViewById<MaterialAutoCompleteTextView>(R.id.spinner_country)!!
        // The edit form's country is filled in after a load, so it is awaited before saving.
        await("country not shown") { country.text.toString() == "United Kingdom" }

        bank.setText("Lloyds")
        activity.findViewById<View>(R.id.cl_btn_save_beneficiary)!!.performClick()

        // The edit closes onto the list, loaded again with the saved data.
        await("edit not saved") { screen(activity) is BeneficiaryListFragment }
        await("list not loaded again") {
            // The card shows the bank and branch joined by " , ".
            listedCards(activity).getChildAt(0)!!.findViewById<TextView>(R.id.tv_beneficiary_bank_branch)!!.text.toString() == "Lloyds , Soho"
        }
        val after = saved().single()
        // An edit keeps ONLE_BENEFICIARY_ID, so it updates the saved entry rather than adding a
        // new one.
        assertEquals(before.ONLE_BENEFICIARY_ID, after.ONLE_BENEFICIARY_ID)
        assertEquals("Lloyds", after.BENEFICIARY_BANK)
        assertEquals("United Kingdom", after.VISIT_COUNTRY_NAME)
    }

    @Test
    fun deleteAfterConfirmingRemovesTheBeneficiary() {
        saveOne()
        val activity = openDetails()
        activity.findViewById<View>(R.id.ll_btn_delete_beneficiary)!!.performClick()
        // The delete button asks for confirmation in a MaterialDialog first. Nothing is removed
        // until the positive button is clicked.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        await("details not left") { screen(activity) is BeneficiaryListFragment }
        assertTrue(saved().isEmpty())
    }

    @Test
    fun formChecksStopAtTheFirstFailureAndOnlyAValidFormIsSent() {
        // A single model is reused, so the countryCode set below stays for the later submits.
        val model = viewModel()
        val app = RuntimeEnvironment.getApplication()
        fun failure() = (model.validationResult.value as Result.Failure).errorMessage

        model.submit("12345678")
        // With no country chosen, that check fails before SWIFT and IBAN are looked at.
        assertEquals(app.getString(R.string.please_choose_beneficiary_country), failure())
        model.countryCode = "3"
        // A nine-character SWIFT code is refused.
        model.submit("12345678", swift = "BARC22XXX")
        assertEquals(app.getString(R.string.please_enter_valid_swift_code), failure())
        // An eight-character IBAN is refused.
        model.submit("12345678", iban = "GB29NWBK")
        assertEquals(app.getString(R.string.please_enter_valid_iban_number), failure())
        // No refused form reached the server.
        assertTrue(saved().isEmpty())

        // A 34-character IBAN passes and is stored as typed.
        model.submit("12345678", iban = "GB" + "0".repeat(32))
        assertEquals("GB" + "0".repeat(32), saved().single().IBAN_NUMBER)
        // The same account number again is a duplicate: a negative Value, nothing added.
        assertEquals("-1", ((saveOne() as Result.Success).value[0]).Value)
        assertEquals(1, saved().size)
        // An eight-character SWIFT code and a 22-character IBAN are valid too.
        model.submit("87654321", swift = "BARCGB22", iban = "GB29NWBK60161331926819")
        // The entry is picked out by its account number, since two are now saved.
        assertEquals("BARCGB22|GB29NWBK60161331926819", saved().single { it.BENEFICIARY_ACCOUNT_NUM == "87654321" }.let { "${it.SWIFT_CODE}|${it.IBAN_NUMBER}" })
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
