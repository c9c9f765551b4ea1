/*
 * Runs the send-money screens inside SendMoneyActivity against a BackendServer, after @Before logs
 * in the customer with MOBILE. Some tests go through the whole app: sendMoneyFromTheStart logs in
 * the KYC-checked customer, saves a beneficiary, and follows Splash, Home and the Send Money
 * button. enterTransfer and upload then drive the screens with taps, and savedOrder reads the
 * order the server stored. Other tests start SendMoneyActivity directly and fill the shared
 * SendMoneyViewModel's requestBuilder, so a later screen can be opened by navigation. waitFor
 * pumps the main looper until a condition holds, because backend replies arrive on other threads.
 */
package org.fenvaren.forex.ui.send_money

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.GetConfigValuesCall
import app.repository.UserRepository
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.data.api.request.SaveBeneficiaryRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment
import org.fenvaren.forex.ui.ChoosePGFragment
import org.fenvaren.forex.ui.DocumentViewerFragment
import org.fenvaren.forex.ui.PaymentStatusFragment
import org.fenvaren.forex.ui.home.HomeActivity
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import org.fenvaren.forex.ui.splash.SplashActivity
import org.fenvaren.forex.util.custom_snackbar.CustomSnackBarView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weipl.checkout.WLCheckoutActivity
import java.net.URL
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
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import java.time.Duration
import standin.BackendServer

/** Send money abroad (jobs 44-51) against the stand-in backend, logged in as its seeded customer. */
@RunWith(RobolectricTestRunner::class)
class SendMoneyScreensTest {
    /**
     * Each test instance gets its own server. Every test logs in through it, and some log in again
     * with another number.
     */
    private val server = BackendServer(0)
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        // Logs in the MOBILE customer. Tests that need another customer log in again and replace
        // repository.
        repository = logInAsSeededCustomer(server, MOBILE)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Ten seconds for each wait. The failure message names the stage that was not reached.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("$what not reached", System.currentTimeMillis() < end)
            // Each round runs the tasks posted to the main looper, then sleeps 20 ms so replies on
            // other threads can arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null when no dialog has been shown or the latest one is not a MaterialDialog.
     */
    private fun latestMaterialDialog(): MaterialDialog? = ShadowDialog.getLatestDialog() as? MaterialDialog

    private fun laidOut(list: RecyclerView): RecyclerView {
        // A RecyclerView adds its row views only while it lays out, so the list is measured and
        // laid out in a 1080 by 1920 area before its children are counted.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The screen send money shows now. */
    private fun shown(activity: SendMoneyActivity): Fragment? = activity.supportFragmentManager
        .findFragmentById(R.id.fragment_container_send_money)!!.childFragmentManager.primaryNavigationFragment

    /** The texts of the notices (snackbars) on the screen. */
    private fun notices(view: View): List<String> = when (view) {
        is CustomSnackBarView -> listOf(view.message.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { notices(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Logs in as the stand-in's customer whose PAN and Aadhaar are checked, gives her a beneficiary and
     * opens send money as she does: the launcher, Home once it has the configuration, then Send Money.
     */
    private fun sendMoneyFromTheStart(): SendMoneyActivity {
        // Replaces the repository from @Before with this customer's.
        repository = logInAsSeededCustomer(server, KYC_MOBILE)
        // The beneficiary is saved before any screen opens, so the beneficiary list fetched later
        // contains it.
        runBlocking {
            repository.saveBeneficiary(SaveBeneficiaryRequest(BENEFICIARY_NAME = "Arjun Iyer", BENEFICIARY_ADDRESS1 = "22 Elm Street",
                BENEFICIARY_ADDRESS2 = "Boston", BENEFICIARY_ACC_NO = "004512345678", BENEFICIARY_BANK = "City Bank",
                BENEFICIARY_BANK_BRANCH = "Back Bay", BENEFICIARY_BANK_ADDRESS1 = "100 Federal Street", BENEFICIARY_BANK_ADDRESS2 = "Boston",
                BENEFICIARY_COUNTRY = 2, SWIFT_CODE = "CITIUS33XXX"))
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's version check must finish before its delay is counted.
        waitFor("version check") { !splash.isLoading }
        // Advances the looper clock by the splash delay, after which the splash starts Home. The
        // recorded intent then builds the Home activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelay))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Home is ready once the configuration is stored, shown by a non-empty DELIVERY_UNIT_ID.
        waitFor("configuration") { repository.configValues.DELIVERY_UNIT_ID.isNotEmpty() }
        home.findViewById<View>(R.id.btn_send_money)!!.performClick()
        // The Send Money button starts SendMoneyActivity, and its recorded intent builds it.
        return Robolectric.buildActivity(SendMoneyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Picks the beneficiary; on the transfer details the purpose, USD 1,000 and what [pick] chooses; then Proceed. */
    private fun enterTransfer(activity: SendMoneyActivity, purpose: String, pick: (SwiftTransferFragment) -> Unit) {
        val select = shown(activity) as SelectBeneficiaryFragment
        val list = select.binding.rvBeneficiaryList
        // Rows exist only after the beneficiaries arrive and the list is laid out.
        waitFor("beneficiaries") { laidOut(list).childCount > 0 }
        // Tapping the first row selects that beneficiary, which enables Proceed.
        list.getChildAt(0).performClick()
        select.binding.clBtnProceed.performClick()
        // The transfer details screen is ready once its relationships are loaded.
        waitFor("transfer details") { (shown(activity) as? SwiftTransferFragment)?.viewModel?.relationships?.isNotEmpty() == true }
        val transfer = shown(activity) as SwiftTransferFragment
        val purposes = transfer.binding.spinnerTransferPurpose
        waitFor("purposes") { purpose in transfer.viewModel.idLabels }
        // The spinner position is the purpose's index in idLabels, the labels the spinner lists.
        purposes.onItemClickListener.onItemClick(null, purposes, transfer.viewModel.idLabels.indexOf(purpose), 0)
        // The focused field is the one converted from, so typing in the foreign amount fills the
        // rupee field.
        transfer.binding.etChosenCurrency.requestFocus()
        transfer.binding.etChosenCurrency.setText("1000")
        // 1000 × 83.75 = 83,750.00, the rupee amount at this customer's rate.
        assertEquals("83750.00", transfer.binding.etIndianRupee.text.toString())
        // Lets each test make its own choices before Proceed.
        pick(transfer)
        transfer.binding.clBtnProceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses a file for a document row of the payment screen, then uploads it: the two taps on its button. */
    private fun upload(activity: SendMoneyActivity, choose: View, uploaded: View) {
        // The first tap opens a confirm dialog, and its positive button starts the file picker.
        choose.performClick()
        latestMaterialDialog()!!.getActionButton(WhichButton.POSITIVE).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("document", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker with a temporary image. The row then holds the file without sending
        // it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // A second passes so the second tap is not merged with the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second tap uploads the chosen file, and the uploaded view appears once the reply is
        // handled.
        choose.performClick()
        waitFor("upload") { uploaded.visibility == View.VISIBLE }
    }

    /** The next activity of this class that [from] starts (the pickers it opened before are passed over). */
    private fun started(from: Activity, type: Class<out Activity>): Intent {
        // Each check takes the next recorded start, so starts of other classes, such as earlier
        // pickers, are dropped until one of the given type appears.
        var next: Intent? = null
        waitFor(type.simpleName) {
            next = shadowOf(from).nextStartedActivity
            next?.component?.className == type.name
        }
        return next!!
    }

    /** The saved order named on the status screen, as the stand-in keeps it, and that screen's view. */
    private fun savedOrder(activity: SendMoneyActivity): Pair<JsonObject, View> {
        waitFor("payment status") { shown(activity) is PaymentStatusFragment }
        val status = shown(activity)!!
        // The status screen gets the order id as its "order_id" argument. The server's stored
        // order is fetched by that id and parsed as JSON.
        val order = JsonParser.parseString(server.order(status.requireArguments().getString("order_id"))).asJsonObject
        return order to status.requireView()
    }

    @Test
    fun aCustomerWithAVerifiedPanAndAadhaarIsShownHerBeneficiaries() {
        val activity = sendMoneyFromTheStart()
        val select = shown(activity) as SelectBeneficiaryFragment
        // The gate fetches the beneficiaries only for a customer it lets through.
        val list = select.binding.rvBeneficiaryList
        waitFor("beneficiaries") { laidOut(list).childCount > 0 }
        // The send-money gate let this customer through, so the activity did not finish.
        assertTrue(!activity.isFinishing)
        assertEquals("Arjun Iyer", list.getChildAt(0).findViewById<TextView>(R.id.tv_beneficiary_name)!!.text.toString())
        // Proceed stays disabled until a beneficiary row is picked.
        assertTrue(!select.binding.clBtnProceed.isEnabled)
        list.getChildAt(0).performClick()
        assertTrue(select.binding.clBtnProceed.isEnabled)
    }

    @Test
    fun aFamilyTransferKeepsThePickedRelationshipAndIsSavedToBePaidAtTheBranch() {
        val activity = sendMoneyFromTheStart()
        enterTransfer(activity, "Maintenance of close relatives") { transfer ->
            val relationships = transfer.binding.spinnerRelationship
            // The relationship spinner position is the index of "Father" in extraLabels.
            relationships.onItemClickListener.onItemClick(null, relationships, transfer.viewModel.extraLabels.indexOf("Father"), 0)
        }
        waitFor("payment screen") { shown(activity) is SwiftPaymentFragment }
        val payment = shown(activity) as SwiftPaymentFragment
        // The total is filled only after the charges arrive: 83,750 + 150.75 = 83,900.75, shown in
        // whole rupees as 83,901.00.
        waitFor("charges") { payment.binding.tvGstValue.text.isNotEmpty() }
        // USD 1,000 at 83.75 and 18% GST on 1% of it; the beneficiary bears the correspondent bank's charges.
        assertEquals("\u20b983,901.00", payment.binding.tvTotalValue.text.toString())
        // Uploads the student passport, then the study invoice, each with the choose-then-upload
        // taps.
        upload(activity, payment.binding.tvChooseStudentPassport, payment.binding.tvViewStudentPassport)
        upload(activity, payment.binding.tvChooseStudyInvoice, payment.binding.tvViewStudyInvoice)

        // Payment mode 4 is saved as PAYMENT_TYPE 4, and the status screen then shows the
        // pay-at-branch message.
        payment.binding.tvMode4.performClick()
        payment.binding.pinCodeField.requestFocus()
        // A partial pin code is typed first. The test waits for the view model's documentTypes
        // before typing the full code, after which the branch list fills.
        payment.binding.pinCodeField.setText("400")
        waitFor("pin codes") { payment.swiftViewModel.documentTypes.isNotEmpty() }
        payment.binding.pinCodeField.setText("400001")
        waitFor("branches") { (payment.binding.etBranch.adapter?.count ?: 0) > 0 }
        // Picks the first branch offered for that pin code.
        payment.binding.etBranch.onItemClickListener.onItemClick(null, payment.binding.etBranch, 0, 0)
        // Ticks the A2 declaration; without it, Pay only reminds the customer of it.
        payment.binding.cbA2Form.performClick()
        payment.binding.clBtnPay.performClick()

        val (order, status) = savedOrder(activity)
        assertEquals(activity.getString(R.string.order_placed), status.findViewById<TextView>(R.id.tv_payment_status)!!.text.toString())
        assertEquals(activity.getString(R.string.pay_at_branch_message), status.findViewById<TextView>(R.id.tv_status_message)!!.text.toString())
        assertEquals(4, order["PAYMENT_TYPE"].asInt)
        // "Father" is stored as RELATIONSHIP_ID "2" on the first traveller row.
        assertEquals("2", order["TRAVELLERS"].asJsonArray[0].asJsonObject["RELATIONSHIP_ID"].asString)
    }

    @Test
    fun anEducationTransferFromALoanAtTheCustomersChargesAddsTheNostroChargeAndGoesToTheGateway() {
        val activity = sendMoneyFromTheStart()
        enterTransfer(activity, "Education abroad") { transfer ->
            val viewModel = transfer.viewModel
            // The listeners are called with a null parent and view. The position is the index of
            // "Loan" in sourceLabels, and then of "Own" in ownerTypeLabels.
            transfer.binding.spinnerFundSource.onItemClickListener.onItemClick(null, null, viewModel.sourceLabels.indexOf("Loan"), 0)
            transfer.binding.spinnerHandlingCharge.onItemClickListener.onItemClick(null, null, viewModel.ownerTypeLabels.indexOf("Own"), 0)
        }
        waitFor("student details") { shown(activity) is SwiftEducationDetailsFragment }
        val education = shown(activity) as SwiftEducationDetailsFragment
        education.binding.etStudentName.setText("Kavya Iyer")
        education.binding.etStudentId.setText("S-4410")
        education.binding.etBenPassport.setText("P1234567")
        // The date-of-birth picker is set to 9 January 2005 (month 0) and confirmed.
        education.binding.etDob.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2005, 0, 9) }.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        education.binding.clBtnProceed.performClick()

        // The stage name includes any snackbar texts, so a failed wait shows why the screen did
        // not move on.
        waitFor("payment screen " + notices(activity.window.decorView)) { shown(activity) is SwiftPaymentFragment }
        val payment = shown(activity) as SwiftPaymentFragment
        // 83,900.75 + 1,500 = 85,400.75, shown as 85,401.00.
        waitFor("charges") { payment.binding.tvGstValue.text.isNotEmpty() }
        // The correspondent bank's 1,500 is added, as the customer bears the charges.
        assertEquals("\u20b985,401.00", payment.binding.tvTotalValue.text.toString())
        upload(activity, payment.binding.tvChooseStudyInvoice, payment.binding.tvViewStudyInvoice)
        // The declaration is ticked before Pay, as in the family transfer.
        payment.binding.cbA2Form.performClick()
        payment.binding.clBtnPay.performClick()

        waitFor("gateway choice") { shown(activity) is ChoosePGFragment }
        // Proceed on the gateway choice starts PaymentGatewayActivity.
        shown(activity)!!.requireView().findViewById<View>(R.id.cl_btn_proceed)!!.performClick()
        // started skips the picker starts recorded earlier and returns the gateway intent.
        val pay = started(activity, PaymentGatewayActivity::class.java)
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, pay).setup().get()
        // The gateway in turn starts WLCheckoutActivity, which is only created and never answers.
        val checkout = started(gateway, WLCheckoutActivity::class.java)
        Robolectric.buildActivity(WLCheckoutActivity::class.java, checkout).create()
        // Hands the gateway activity's result code and intent back to send money. With no payment
        // made, the status screen reads payment_cancelled.
        shadowOf(activity).receiveResult(pay, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)

        val (order, status) = savedOrder(activity)
        assertEquals(activity.getString(R.string.payment_cancelled), status.findViewById<TextView>(R.id.tv_payment_status)!!.text.toString())
        val saved = order["TRAVELLERS"].asJsonArray[0].asJsonObject
        // The three stored fields of the first traveller row are joined into one string, so a
        // mismatch shows all three.
        assertEquals("2|2|1500.0", "${saved["REMITTANCE_TYPE"].asString}|${saved["HANDLING_CHARGE_DEDUCTION_TYPE"].asString}|${saved["NOSTRO_CHARGE"].asString}")
    }

    @Test
    fun aCustomerWithoutAVerifiedPanIsStoppedAndSendMoneyEnds() {
        // Uses the login from @Before, the customer without a verified PAN, and opens send money
        // directly.
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()

        waitFor("KYC dialog") { latestMaterialDialog()?.isShowing == true }
        val dialog = latestMaterialDialog()!!
        val title = dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!
        // The KYC dialog's title is send_money_alert_title.
        assertEquals(activity.getString(R.string.send_money_alert_title), title.text.toString())
        // The profile the gate read is kept in the repository.
        assertEquals("Asha Rao", repository.userProfile.DISPLAY_NAME)

        // The dialog's positive button ends send money.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoSwiftOrderAwaitingItsA2FormTheTransferDetailsFollow() {
        // The seeded 9876543210 has a SWIFT transfer awaiting its A2 form (My orders); the other seeded customer has none.
        repository = logInAsSeededCustomer(server, "9820011223")
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.fragment_container_send_money)
        // The first screen is beneficiary selection, and Proceed is tapped without picking anyone.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SelectBeneficiaryFragment
        fragment.binding.clBtnProceed.performClick()
        // With no SWIFT order awaiting its A2 form, the app moves on to the transfer details.
        waitFor("transfer details") { navController.currentDestination!!.id == R.id.swiftTransferFragment }
    }

    @Test
    fun theForeignAmountIsConvertedToRupeesAtTheSwiftRate() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        // Scoped to the activity. The currency added to it below is the one the transfer screen
        // then shows.
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        viewModel.saveTransactionCurrencies.add(SaveTransactionCurrencies().apply {
            CURRENCY_ID = 2; CURRENCY_CODE = "USD"; CURRENCY_NAME = "US Dollar"; SWIFT_MAX_RATE = 84.25
        })
        // Opens the transfer screen directly, skipping beneficiary selection.
        Navigation.findNavController(activity, R.id.fragment_container_send_money).navigate(R.id.swiftTransferFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SwiftTransferFragment
        // Input is entered only after purposes and relationships have loaded.
        waitFor("purposes and relationships") { viewModel.transferPurposes.isNotEmpty() && viewModel.relationships.isNotEmpty() }
        assertEquals("USD", fragment.binding.tvCurrencyCode.text.toString())

        // With the foreign field focused: 100 × 84.25 = 8,425.00.
        fragment.binding.etChosenCurrency.requestFocus()
        fragment.binding.etChosenCurrency.setText("100")
        assertEquals("8425.00", fragment.binding.etIndianRupee.text.toString())

        // With the rupee field focused the conversion runs backwards: 842.50 ÷ 84.25 = 10.00.
        fragment.binding.etIndianRupee.requestFocus()
        fragment.binding.etIndianRupee.setText("842.50")
        assertEquals("10.00", fragment.binding.etChosenCurrency.text.toString())
    }

    @Test
    fun anEducationTransferNeedsTheStudentsDetailsBeforeThePaymentScreen() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        val navController = Navigation.findNavController(activity, R.id.fragment_container_send_money)
        // Opens the student details screen directly.
        navController.navigate(R.id.swiftEducationDetailsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SwiftEducationDetailsFragment
        fragment.binding.etStudentName.setText("Meera Rao")
        fragment.binding.etStudentId.setText("S-2291")
        fragment.binding.etBenPassport.setText("M7654321")

        // Without the date of birth the screen stays.
        fragment.binding.clBtnProceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a date, the Proceed tap leaves the screen in place.
        assertEquals(R.id.swiftEducationDetailsFragment, navController.currentDestination!!.id)

        fragment.binding.etDob.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 2 is March, since Calendar months count from 0.
        picker.updateDate(2004, 2, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The field shows the date as day, short month name and year.
        assertEquals("05 Mar 2004", fragment.binding.etDob.text.toString())
        // A second passes so this Proceed tap is not merged with the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding.clBtnProceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.swiftPaymentFragment, navController.currentDestination!!.id)
        with(viewModel.requestBuilder) {
            // The builder keeps the three typed fields and stores the date as month/day/year,
            // 03/05/2004.
            assertEquals("Meera Rao|S-2291|M7654321|03/05/2004", "$EDU_NAME_OF_STUDENT|$EDU_STUDENT_ID|$EDU_BENEFICIARY_PASSPORT_NO|$EDU_STUDENT_DOB")
        }
    }

    @Test
    fun theA2FormIsDownloadedOrElseOpenedInTheBrowser() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val fragment = openPaymentScreen(activity, referral = false)
        // Waits for the A2 form entry in attachedDocuments before the download is tapped.
        waitFor("A2 form") { fragment.sendMoneyViewModel.attachedDocuments.isNotEmpty() }

        fragment.binding.tvDownloadA2Form.performClick()
        val downloads = activity.getSystemService(DownloadManager::class.java)
        // The DownloadManager shadow holds the request for the fragment's downloadId, and its URI
        // is the form's address.
        val url = shadowOf(shadowOf(downloads).getRequest(fragment.downloadId)).uri.toString()
        // The remittance host is the stand-in, which makes the form from the transfer's data.
        assertTrue(url, url.matches(Regex(Regex.escape(server.baseUrl()) + "A2formDownlaod/PDFGenerator/A2_\\d+_\\d+\\.pdf")))
        // The form is fetched directly from the server. US-ASCII decoding is enough to search its
        // text.
        val form = String(URL(url).readBytes(), Charsets.US_ASCII)
        assertTrue(form.startsWith("%PDF-"))
        // The beneficiary and amount come from the requestBuilder filled in openPaymentScreen.
        assertTrue(form, form.contains("(Beneficiary: Ravi Rao") && form.contains("Amount: USD 1000"))
        // No download finished within 30 seconds: the form opens in the browser instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // After the timeout, the same URL is started as an activity's data.
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The transfer details a customer entered, then the documents, charges and payment screen. */
    private fun openPaymentScreen(activity: SendMoneyActivity, referral: Boolean): SwiftPaymentFragment {
        // Home loads the configuration (the charge headers) before send money can start.
        runBlocking {
            // Loads the configuration through the repository's safeApiCall and stores its first
            // row, as Home would.
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        // Fills in what beneficiary selection and transfer details would have stored, so the
        // payment screen can open directly.
        with(viewModel.requestBuilder) {
            SELECTED_BENEFICIARY = BeneficiaryListResponse().apply {
                ONLE_BENEFICIARY_ID = 1; BENEFICIARY_NAME = "Ravi Rao"; BENEFICIARY_BANK = "City Bank"
                BENEFICIARY_BANK_ADDRESS1 = "1 Main St"; BENEFICIARY_BANK_ADDRESS2 = "Boston"; VISIT_COUNTRY_ID = 2
            }
            SELECTED_CURRENCY = SaveTransactionCurrencies().apply {
                CURRENCY_ID = 1; CURRENCY_CODE = "USD"; SWIFT_MAX_RATE = 84.25; SWIFT_BC_EXCHNGE_RATE = 1.0; CONVERSION_MODE = 2.0
            }
            SWIFT_TRANSFER_PURPOSE = GetTransferPurposeResponse(TRAVEL_PURPOSE_ID = 11, TRAVEL_PURPOSE_NAME = "Education abroad")
            // 1000 × 84.25 = 84,250, the rupee amount the charges below are worked from.
            // IS_REFERRAL is 1 or 0.
            AMOUNT_IN_FC = "1000"; AMOUNT_IN_INR = "84250"; FUND_SOURCE_ID = "1"; IS_REFERRAL = if (referral) 1 else 0
        }
        Navigation.findNavController(activity, R.id.fragment_container_send_money).navigate(R.id.swiftPaymentFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SwiftPaymentFragment
    }

    @Test
    fun theChargesAreAddedAndADocumentIsChosenAndUploaded() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val fragment = openPaymentScreen(activity, referral = false)
        // The stand-in's GST: 18% of 1% of 84,250; no TCS below the yearly threshold.
        waitFor("charges") { fragment.binding.tvGstValue.text.isNotEmpty() }
        // 18% of 1% of 84,250: 0.18 × 842.50 = 151.65.
        assertEquals("151.65", fragment.binding.tvGstValue.text.toString())
        assertEquals("0.00", fragment.binding.tvTcsValue.text.toString())
        // 84,250 + 151.65 = 84,401.65, shown as 84,402.00.
        assertEquals("\u20b984,402.00", fragment.binding.tvTotalValue.text.toString())

        fragment.binding.tvChooseStudyInvoice.performClick()
        latestMaterialDialog()!!.getActionButton(WhichButton.POSITIVE).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("invoice", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        // After choosing, the row's label reads upload_file: the file is chosen but not yet sent.
        assertEquals(activity.getString(R.string.upload_file), fragment.binding.tvChooseStudyInvoice.text.toString())

        // Taps closer than half a second count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding.tvChooseStudyInvoice.performClick()
        waitFor("upload") { fragment.binding.tvViewStudyInvoice.visibility == View.VISIBLE }
        // The invoice is the one uploaded document with mDocType 8; single fails if there are none
        // or several.
        val invoice = fragment.sendMoneyViewModel.uploadedDocuments.single { it.mDocType == 8 }
        // Its docUploadStatus reads 2, and its stored name keeps the .jpg ending.
        assertEquals(2, invoice.docUploadStatus)
        assertTrue(invoice.nameOfUploadedFile.endsWith(".jpg"))

        // A custom amount below the 5% minimum is refused with the range it must lie in.
        fragment.binding.tvMode3.performClick()
        // Mode 3 takes a custom advance, and 1000 lies below the allowed minimum.
        fragment.binding.etAdvanceAmount.setText("1000")
        fragment.binding.cbA2Form.performClick()
        fragment.binding.clBtnPay.performClick()
        val limit = activity.getString(R.string.amount_should_be_valid_one)
        waitFor("limit message") { notices(activity.window.decorView).lastOrNull()?.startsWith(limit) == true }
        // 5% of 84,402 is 4,220.10. The message gives 4,220.00 as the lower bound and the total,
        // 84,402.00, as the upper bound.
        assertEquals("Enter a valid amount above 4,220.00 and up to 84,402.00", notices(activity.window.decorView).last())

        // The uploaded invoice opens in the viewer under its name.
        fragment.binding.tvViewStudyInvoice.performClick()
        waitFor("viewer") { shown(activity) is DocumentViewerFragment }
        // The viewer's heading is the invoice's document name.
        assertEquals(activity.getString(R.string.doc_invoice),
            shown(activity)!!.requireView().findViewById<TextView>(R.id.tv_heading)!!.text.toString())
    }

    @Test
    fun aPaidTransferIsSavedOnceTheA2DeclarationIsAccepted() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        // The referral flag is set this time, and the transfer is still saved.
        val fragment = openPaymentScreen(activity, referral = true)
        waitFor("charges") { fragment.binding.tvGstValue.text.isNotEmpty() }
        val navController = Navigation.findNavController(activity, R.id.fragment_container_send_money)

        // Without the declaration the pay button only reminds of it.
        fragment.binding.clBtnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the declaration, the screen stays on the payment step.
        assertEquals(R.id.swiftPaymentFragment, navController.currentDestination!!.id)

        fragment.binding.cbA2Form.performClick()
        fragment.binding.clBtnPay.performClick()
        waitFor("payment status") { navController.currentDestination!!.id == R.id.paymentStatusFragment }
        // Once the declaration is accepted, the status screen receives a non-empty order_id.
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getString("order_id")!!.isNotEmpty())
    }

    private companion object {
        const val MOBILE = "9876543210"
        /** The stand-in's customer whose PAN and Aadhaar are checked. */
        const val KYC_MOBILE = "9811045678"
    }
}
