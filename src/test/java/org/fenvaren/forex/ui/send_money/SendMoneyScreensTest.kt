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

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("$what not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun latestMaterialDialog(): MaterialDialog? = ShadowDialog.getLatestDialog() as? MaterialDialog

    @Test
    fun aCustomerWithoutAVerifiedPanIsStoppedAndSendMoneyEnds() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()

        waitFor("KYC dialog") { latestMaterialDialog()?.isShowing == true }
        val dialog = latestMaterialDialog()!!
        val title = dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!
        assertEquals(activity.getString(R.string.send_money_alert_title), title.text.toString())
        // The profile the gate read is kept in the repository.
        assertEquals("Asha Rao", repository.userProfile.DISPLAY_NAME)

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
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SelectBeneficiaryFragment
        fragment.binding.clBtnProceed.performClick()
        waitFor("transfer details") { navController.currentDestination!!.id == R.id.swiftTransferFragment }
    }

    @Test
    fun theForeignAmountIsConvertedToRupeesAtTheSwiftRate() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        viewModel.saveTransactionCurrencies.add(SaveTransactionCurrencies().apply {
            CURRENCY_ID = 2; CURRENCY_CODE = "USD"; CURRENCY_NAME = "US Dollar"; SWIFT_MAX_RATE = 84.25
        })
        Navigation.findNavController(activity, R.id.fragment_container_send_money).navigate(R.id.swiftTransferFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_send_money)!!
            .childFragmentManager.primaryNavigationFragment as SwiftTransferFragment
        waitFor("purposes and relationships") { viewModel.transferPurposes.isNotEmpty() && viewModel.relationships.isNotEmpty() }
        assertEquals("USD", fragment.binding.tvCurrencyCode.text.toString())

        fragment.binding.etChosenCurrency.requestFocus()
        fragment.binding.etChosenCurrency.setText("100")
        assertEquals("8425.00", fragment.binding.etIndianRupee.text.toString())

        fragment.binding.etIndianRupee.requestFocus()
        fragment.binding.etIndianRupee.setText("842.50")
        assertEquals("10.00", fragment.binding.etChosenCurrency.text.toString())
    }

    @Test
    fun anEducationTransferNeedsTheStudentsDetailsBeforeThePaymentScreen() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        val navController = Navigation.findNavController(activity, R.id.fragment_container_send_money)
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
        assertEquals(R.id.swiftEducationDetailsFragment, navController.currentDestination!!.id)

        fragment.binding.etDob.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2004, 2, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("05 Mar 2004", fragment.binding.etDob.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding.clBtnProceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.swiftPaymentFragment, navController.currentDestination!!.id)
        with(viewModel.requestBuilder) {
            assertEquals("Meera Rao|S-2291|M7654321|03/05/2004", "$EDU_NAME_OF_STUDENT|$EDU_STUDENT_ID|$EDU_BENEFICIARY_PASSPORT_NO|$EDU_STUDENT_DOB")
        }
    }

    @Test
    fun theA2FormIsDownloadedOrElseOpenedInTheBrowser() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val fragment = openPaymentScreen(activity, referral = false)
        waitFor("A2 form") { fragment.sendMoneyViewModel.attachedDocuments.isNotEmpty() }

        fragment.binding.tvDownloadA2Form.performClick()
        val downloads = activity.getSystemService(DownloadManager::class.java)
        val url = shadowOf(shadowOf(downloads).getRequest(fragment.downloadId)).uri.toString()
        assertTrue(url, url.matches(Regex("https://remittance\\.example:16110/A2formDownlaod/PDFGenerator/A2_\\d+_\\d+\\.pdf")))
        // No download finished within 30 seconds: the form opens in the browser instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The transfer details a customer entered, then the documents, charges and payment screen. */
    private fun openPaymentScreen(activity: SendMoneyActivity, referral: Boolean): SwiftPaymentFragment {
        // Home loads the configuration (the charge headers) before send money can start.
        runBlocking {
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
        val viewModel = ViewModelProvider(activity)[SendMoneyViewModel::class.java]
        with(viewModel.requestBuilder) {
            SELECTED_BENEFICIARY = BeneficiaryListResponse().apply {
                ONLE_BENEFICIARY_ID = 1; BENEFICIARY_NAME = "Ravi Rao"; BENEFICIARY_BANK = "City Bank"
                BENEFICIARY_BANK_ADDRESS1 = "1 Main St"; BENEFICIARY_BANK_ADDRESS2 = "Boston"; VISIT_COUNTRY_ID = 2
            }
            SELECTED_CURRENCY = SaveTransactionCurrencies().apply {
                CURRENCY_ID = 1; CURRENCY_CODE = "USD"; SWIFT_MAX_RATE = 84.25; SWIFT_BC_EXCHNGE_RATE = 1.0; CONVERSION_MODE = 2.0
            }
            SWIFT_TRANSFER_PURPOSE = GetTransferPurposeResponse(TRAVEL_PURPOSE_ID = 11, TRAVEL_PURPOSE_NAME = "Education abroad")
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
        assertEquals("151.65", fragment.binding.tvGstValue.text.toString())
        assertEquals("0.00", fragment.binding.tvTcsValue.text.toString())
        assertEquals("\u20b984,402.00", fragment.binding.tvTotalValue.text.toString())

        fragment.binding.tvChooseStudyInvoice.performClick()
        latestMaterialDialog()!!.getActionButton(WhichButton.POSITIVE).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("invoice", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.upload_file), fragment.binding.tvChooseStudyInvoice.text.toString())

        // Taps closer than half a second count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding.tvChooseStudyInvoice.performClick()
        waitFor("upload") { fragment.binding.tvViewStudyInvoice.visibility == View.VISIBLE }
        val invoice = fragment.sendMoneyViewModel.uploadedDocuments.single { it.mDocType == 8 }
        assertEquals(2, invoice.docUploadStatus)
        assertTrue(invoice.nameOfUploadedFile.endsWith(".jpg"))
    }

    @Test
    fun aPaidTransferIsSavedOnceTheA2DeclarationIsAccepted() {
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java).setup().get()
        val fragment = openPaymentScreen(activity, referral = true)
        waitFor("charges") { fragment.binding.tvGstValue.text.isNotEmpty() }
        val navController = Navigation.findNavController(activity, R.id.fragment_container_send_money)

        // Without the declaration the pay button only reminds of it.
        fragment.binding.clBtnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.swiftPaymentFragment, navController.currentDestination!!.id)

        fragment.binding.cbA2Form.performClick()
        fragment.binding.clBtnPay.performClick()
        waitFor("payment status") { navController.currentDestination!!.id == R.id.paymentStatusFragment }
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getString("order_id")!!.isNotEmpty())
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
