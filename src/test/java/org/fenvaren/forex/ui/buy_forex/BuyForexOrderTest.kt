/*
 * Drives the buy-forex flow past the cart under Robolectric against a local BackendServer: the
 * order details with their charges, purposes and delivery choices, the summary and its payment
 * choices through the gateway and checkout activities, and the visa and ticket uploads of the
 * travel documents screen. Each test logs a seeded customer in, builds BelbeRenActivity and steps
 * it forward by clicks. Between steps, await idles the main looper until views, fragments or
 * view-model results appear. The helpers chain: checkOutACartAsVerifiedCustomer reaches the order
 * details, openTheSummary goes on to the summary, payAtTheGateway hands the checkout's answer
 * back, and savedOrder reads what the backend stored.
 */
package org.fenvaren.forex.ui.buy_forex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.network.Result
import app.repository.GetConfigValuesCall
import app.ui.hilt.FileTypeChooserSheet
import app.belberen.ui.AddressListDialogFragment
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.data.model.TravelDocumentsData
import org.fenvaren.forex.logInAsSeededCustomer
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment
import org.fenvaren.forex.ui.ChoosePGFragment
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment
import org.fenvaren.forex.ui.camera.CameraIntermediateActivity
import org.fenvaren.forex.ui.PaymentStatusFragment
import org.fenvaren.forex.data.api.request.GetOrderDetailsRequest
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import app.repository.OrderDetailsContinuation
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import com.weipl.checkout.WLCheckoutActivity
import android.app.DatePickerDialog
import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.net.URL

/** Buy forex after the cart: order and delivery details (job 33), the summary and amount to pay (job 34), visa and ticket uploads (job 35) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BuyForexOrderTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop()
     * closes afterwards.
     */
    private val server = BackendServer(0)
    /**
     * This is replaced by checkOutACartAsVerifiedCustomer and reread after screen.recreate(), so
     * helpers read it at call time instead of keeping views or hosts from an older activity.
     */
    private lateinit var buyForex: BelbeRenActivity
    /**
     * Only checkOutACartAsVerifiedCustomer sets this; tests that recreate the activity need it,
     * and reading it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<BelbeRenActivity>

    @Before
    fun logIn() {
        // The login and activity made here serve the documents tests; the order and summary tests
        // log in another customer and build a new activity over this one.
        logInAsSeededCustomer(server, "9876543210")
        buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 10 ms between tries, so
     * background requests get about four seconds. The first non-null value is returned: repeat is
     * inline, so the return leaves await itself. Only when every try yields null does it fail with
     * an AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Fetches a stored upload straight from the server's Uploads path. HttpURLConnection reports a
     * missing file (404) as FileNotFoundException, which becomes null here, so the delete test can
     * assert the file is gone.
     */
    private fun uploaded(name: String): ByteArray? = try {
        URL(server.baseUrl() + "Uploads/" + name).readBytes()
    } catch (missing: FileNotFoundException) {
        null
    }

    /** Opens the documents screen of the summary's first traveller, as a tap on its row does. */
    private fun openDocuments(traveller: TravelDocumentsData): TravelDocumentsFragment {
        // Lets the activity's startup requests and their loader finish before the list is changed
        // and navigation starts.
        awaitNoLoader()
        // The tests later read upload results back from this same object, so they depend on the
        // fragment working on this instance.
        buyForex.viewModel.travelDocuments.add(traveller)
        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        host.navController.navigate(R.id.travelDocumentsFragment, Bundle().apply { putInt("data", 0) })
        // primaryNavigationFragment is the nav host's current destination; the second wait makes
        // later assertions run only after the screen's loader has closed.
        return await { host.childFragmentManager.primaryNavigationFragment as? TravelDocumentsFragment }.also { awaitNoLoader() }
    }

    /** Chooses the verified customer, puts 1000 USD notes in the cart and checks it out to the order details. */
    private fun checkOutACartAsVerifiedCustomer(): BelbeRenOrderDetailsFragment {
        // Logs in the customer whose documents are verified, replacing the @Before login. The
        // config values are loaded into the repository before any screen is built, and a failed
        // config call fails the test at the Success cast.
        val repository = logInAsSeededCustomer(server, "9820011223")
        runBlocking {
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
        // The controller is kept so a test can recreate the activity later.
        screen = Robolectric.buildActivity(BelbeRenActivity::class.java)
        buyForex = screen.setup().get()
        // Selects the first listed traveller, then proceeds to the cart.
        await { buyForex.findViewById<RecyclerView>(R.id.rv_traveller_list)?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        buyForex.findViewById<View>(R.id.cl_btn_proceed)!!.performClick()
        val row = await { buyForex.findViewById<RecyclerView>(R.id.rv_travellers)?.getChildAt(0) }
        // 1000 of the row's default currency at 84.92 gives the 84,920.00 rupees that the order
        // details show.
        row.findViewById<EditText>(R.id.et_chosen_currency)!!.setText("1000")
        row.findViewById<View>(R.id.btn_add_to_cart)!!.performClick()
        // Lets the add-to-cart work settle before the proceed tap reads the cart.
        shadowOf(Looper.getMainLooper()).idle()
        buyForex.findViewById<View>(R.id.tv_proceed_amount)!!.performClick()
        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        // singleOrNull yields null while the manager still holds the cart or is mid-transition, so
        // the wait keeps polling until the order details are its only child.
        return await { host.childFragmentManager.fragments.singleOrNull() as? BelbeRenOrderDetailsFragment }
    }

    @Test
    fun theOrderDetailsShowTheChargesAndABranchPickupOffersTheBranchesOfItsPinCode() {
        val details = checkOutACartAsVerifiedCustomer()
        assertEquals("₹ 84,920.00", details.binding.text5.text.toString())
        // The stand-in's GST on 84920 rupees of currency is 18% of 1% of it; the total adds it, rounded.
        assertEquals("85,073.00", await { details.binding.text7.text.toString().takeIf { it.isNotEmpty() } })
        // Traced: 1% of 84,920 is 849.20, and 18% of that is 152.856, shown as 152.86. Then 84,920
        // + 152.86 = 85,072.86, which rounds to the 85,073.00 total.
        assertEquals("152.86", details.binding.text3.text.toString())
        // The purposes arrive by a request, so the adapter is awaited until it has entries.
        val purposes = await { details.binding.dropdown4.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Business", "Leisure", "Education", "Medical treatment"), (0 until purposes.count).map { purposes.getItem(it) })
        // The purpose request's loader has to close before a purpose is picked and the sub-purpose
        // request starts.
        awaitNoLoader()
        // Picking a purpose keeps its id for the order and offers that purpose's sub-purposes.
        details.binding.dropdown4.onItemClickListener.onItemClick(null, details.binding.dropdown4, 0, 0)
        // Position 0 is Business, and the id recorded for it is "1"; the saved order in the custom
        // amount test carries the same PURPOSE_ID 1.0.
        assertEquals("1", buyForex.viewModel.foreignAmount)
        val subPurposes = await { details.binding.dropdown3.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Conference", "Client visit"), (0 until subPurposes.count).map { subPurposes.getItem(it) })

        // A sub-purpose is chosen before delivery, as every later test does through
        // chooseBusinessConference.
        details.binding.dropdown3.onItemClickListener.onItemClick(null, details.binding.dropdown3, 0, 0)

        // Branch pickup: three typed digits offer the PIN codes that start with them, six the branches of that PIN.
        tap(details.binding.buttonOne)
        // DELIVERY_TYPE 1 is branch pickup and 2 is doorstep delivery, as the doorstep test
        // asserts.
        assertEquals(1, buyForex.viewModel.saveRequest.DELIVERY_TYPE)
        // The text is set while the field has focus, as typing would; openTheSummary does the
        // same.
        details.binding.dropdown1.requestFocus()
        details.binding.dropdown1.setText("400")
        val pins = await { details.binding.dropdown1.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("400001", "400020", "400069", "400059"), (0 until pins.count).map { pins.getItem(it) })
        assertEquals(View.VISIBLE, details.binding.linearLayout1.visibility)
        // A full six-digit PIN switches the lookup from matching PIN codes to the branches of that
        // PIN.
        details.binding.dropdown1.setText("400001")
        val branches = await { details.binding.dropdown2.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Fort"), (0 until branches.count).map { branches.getItem(it) })
        assertEquals(View.VISIBLE, details.binding.inputLayout1.visibility)
        details.binding.dropdown2.onItemClickListener.onItemClick(null, details.binding.dropdown2, 0, 0)
        // Picking the branch writes both its PIN and its unit id, 101, into the save request.
        assertEquals("400001", buyForex.viewModel.saveRequest.PINCODE)
        assertEquals(101, buyForex.viewModel.saveRequest.DELIVERY_UNIT_ID)
        // row1 moves on to the summary once the purpose, sub-purpose and branch are set.
        tap(details.binding.row1)
        await { host().childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
    }

    @Test
    fun aDoorstepDeliveryGoesOnToTheSummaryWithTheAddressPickedDateAndItsBranch() {
        val details = checkOutACartAsVerifiedCustomer()
        chooseBusinessConference(details)
        // buttonTwo selects doorstep delivery; the customer's saved address is then fetched and
        // shown in text1.
        tap(details.binding.buttonTwo)
        // The customer's own saved address is offered for the delivery.
        assertTrue(await { details.binding.text1.text.toString().takeIf { it.contains("560001") } }.isNotEmpty())
        // input1 opens the date picker; the test sets a date five days ahead and confirms it.
        tap(details.binding.input1)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 5) }
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The request stores the date as MM/dd/yyyy, and Locale.US keeps the digits and their
        // order independent of the device locale.
        val date = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(day.time)
        tap(details.binding.row1)
        await { host().childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
        val order = buyForex.viewModel.saveRequest
        assertEquals(2, order.DELIVERY_TYPE)
        assertEquals(date, order.DELIVERY_DATE)
        assertEquals("560001", order.PINCODE)
        // The delivery gets unit 104 for the address's PIN 560001, without any branch being
        // picked.
        assertEquals(104, order.DELIVERY_UNIT_ID)

        // Back on the order details, the addresses already handled are not handled again.
        host().navController.navigateUp()
        val back = await { host().childFragmentManager.primaryNavigationFragment as? BelbeRenOrderDetailsFragment }
        assertTrue(back.binding.text1.text.contains("560001"))
        // addressesResult back at Result.Empty shows the earlier address answer was consumed and
        // not replayed when the screen came back.
        assertTrue(buyForex.viewModel.addressesResult.value is Result.Empty)
        // The address list showing when the screen turns is closed, not a crash.
        tap(back.binding.linearLayout2)
        assertTrue(back.childFragmentManager.fragments.any { it is AddressListDialogFragment })
        // recreate() rebuilds the activity as a configuration change would. The old activity
        // reference is stale afterwards, so buyForex is read again.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        buyForex = screen.get()
        val turned = await { host().childFragmentManager.primaryNavigationFragment as? BelbeRenOrderDetailsFragment }
        assertTrue(turned.childFragmentManager.fragments.none { it is AddressListDialogFragment })
    }

    @Test
    fun aCardReloadIsCheckedAndConfirmedBeforeTheSummary() {
        val details = checkOutACartAsVerifiedCustomer()
        chooseBusinessConference(details)
        // The card reload choice of the order details (its TCC option) asks for the card number.
        details.binding.radioButton2.isChecked = true
        assertEquals(4, buyForex.viewModel.saveRequest.CURRENCY_TYPE)
        details.binding.input2.setText("4591560000001234")
        tap(details.binding.row1)
        // The card number check answers with a confirmation dialog whose message names the
        // customer.
        val confirm = await { ShadowDialog.getLatestDialog() as? MaterialDialog }
        assertTrue(confirm.view.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!
            .text.toString().contains("Asha Rao"))
        // The summary is reached after the negative button, so that button accepts the card here.
        confirm.getActionButton(WhichButton.NEGATIVE).performClick()
        await { host().childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
        assertEquals("4591560000001234", buyForex.viewModel.saveRequest.TCC_CARDNO)
        // With no delivery choice made, the unit id still comes out as 101, the Fort branch's id
        // in the pickup test.
        assertEquals(101, buyForex.viewModel.saveRequest.DELIVERY_UNIT_ID)
    }

    /** Picks the first purpose (Business) and its first sub-purpose (Conference). */
    private fun chooseBusinessConference(details: BelbeRenOrderDetailsFragment) {
        // Each dropdown's items come from a request, so each adapter is awaited before its
        // listener is called directly with position 0.
        await { details.binding.dropdown4.adapter?.takeIf { it.count > 0 } }
        details.binding.dropdown4.onItemClickListener.onItemClick(null, details.binding.dropdown4, 0, 0)
        await { details.binding.dropdown3.adapter?.takeIf { it.count > 0 } }
        details.binding.dropdown3.onItemClickListener.onItemClick(null, details.binding.dropdown3, 0, 0)
    }

    /** Checks out the cart, picks it up at the Fort branch and opens the summary. */
    private fun openTheSummary(): SummaryDetailsFragment {
        val details = checkOutACartAsVerifiedCustomer()
        chooseBusinessConference(details)
        // Six digits at once go straight to the branches of 400001, and the first one, Fort, is
        // picked.
        details.binding.dropdown1.requestFocus()
        details.binding.dropdown1.setText("400001")
        await { details.binding.dropdown2.adapter?.takeIf { it.count > 0 } }
        details.binding.dropdown2.onItemClickListener.onItemClick(null, details.binding.dropdown2, 0, 0)
        tap(details.binding.row1)
        return await { host().childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
    }

    /** Waits until no shown dialog holds the loader's ring: once a screen's answers are in, none may stay. */
    private fun awaitNoLoader() = await {
        // A dialog counts as a loader only when it is showing and holds the circular_progress
        // view. true.takeIf turns the check into the non-null value await needs, while null keeps
        // it polling.
        true.takeIf { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.circular_progress) != null } }
    }

    private fun tap(view: View) {
        // Advancing the looper clock 600 ms runs any work posted with up to that delay before the
        // click; the idle afterwards drains what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looked up on each call because buyForex changes after recreate, and a host kept from before
     * would belong to the old activity.
     */
    private fun host() = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment

    /**
     * Resolves to the View overload above, looking the id up in the summary's own view; a missing
     * view fails with a NullPointerException.
     */
    private fun SummaryDetailsFragment.tap(id: Int) = tap(requireView().findViewById(id)!!)

    /** Proceeds from the payment choice to the gateway and hands the checkout stand-in's answer back. */
    private fun payAtTheGateway(): Intent {
        // cl_btn_proceed on the payment choice starts PaymentGatewayActivity by an intent, which
        // Robolectric records without launching it.
        await { host().childFragmentManager.primaryNavigationFragment as? ChoosePGFragment }.requireView()
            .findViewById<View>(R.id.cl_btn_proceed)!!.let { tap(it) }
        val payment = await { shadowOf(buyForex).nextStartedActivity }
        // The gateway is built by hand from that intent. Once its loader closes it has started the
        // checkout, which is created once to give its answer.
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, payment).setup().get()
        awaitNoLoader()
        Robolectric.buildActivity(WLCheckoutActivity::class.java, await { shadowOf(gateway).nextStartedActivity }).create()
        // Delivers the gateway's result code and data to buyForex as the result of the payment
        // intent, which is how the activity learns the checkout's outcome.
        shadowOf(buyForex).receiveResult(payment, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        // The payment intent is returned so callers can check the amount extra it carried.
        return payment
    }

    /** The order as the stand-in keeps it (MFGetOrderDetails). */
    private fun savedOrder(orderId: String): OrderDetailsResponse {
        val repository = buyForex.viewModel.userRepository
        // Sends the order id with the logged-in user's id and token. A failed call breaks the
        // Success cast, and single() requires exactly one order in the answer.
        val request = GetOrderDetailsRequest("MFGetOrderDetails", orderId, repository.user.userId.toString(), repository.user.token)
        return runBlocking { (repository.safeApiCall(OrderDetailsContinuation(repository, request)) as Result.Success).value.single() }
    }

    private fun statusText(id: Int): String {
        // Waits for the status screen and for any loader to close before reading a text.
        val status = await { host().childFragmentManager.primaryNavigationFragment as? PaymentStatusFragment }
        awaitNoLoader()
        return status.requireView().findViewById<android.widget.TextView>(id)!!.text.toString()
    }

    @Test
    fun theSummaryShowsTheTotalOffersItsMinimumAndSavesTheCustomAmountTypedWithThePurpose() {
        val summary = openTheSummary()
        // The summary total is the 85,073 from the order details, carried over unchanged.
        assertEquals("85,073.00", summary.requireView().findViewById<android.widget.TextView>(R.id.tv_amount_value)!!.text.toString())
        awaitNoLoader()
        // Opening the summary saved nothing: the earlier screens' results were not taken for its own.
        assertEquals(null, buyForex.viewModel.updateTransactionResult.value)
        summary.tap(R.id.cl_minimum_amount_container)
        // The payment types seen across these tests are 1 for the full amount, 2 for the minimum,
        // 3 for a custom amount and 4 for the full amount paid at the branch.
        assertEquals(2, buyForex.viewModel.saveRequest.PAYMENT_TYPE)
        summary.tap(R.id.cl_custom_amount_container)
        summary.requireView().findViewById<EditText>(R.id.et_custom_amount)!!.setText("5000")
        summary.tap(R.id.cl_btn_pay)
        val payment = payAtTheGateway()
        // The gateway is asked only for the typed 5000. LC_AMOUNT keeps the whole 85,073, and
        // TOTAL_ADVANCE_AMOUNT holds the part paid now.
        assertEquals("5000", payment.getStringExtra("amount"))
        // transactionValue serves as the id under which the order was saved.
        val order = savedOrder(buyForex.transactionValue)
        assertEquals(3.0, order.PAYMENT_TYPE!!, 0.0)
        assertEquals(5000.0, order.TOTAL_ADVANCE_AMOUNT!!, 0.0)
        assertEquals(85073.0, order.LC_AMOUNT!!, 0.0)
        assertEquals(1.0, order.PURPOSE_ID!!, 0.0)
    }

    @Test
    fun choosingTheFullAmountAfterTypingACustomAmountPaysTheFullAmount() {
        val summary = openTheSummary()
        summary.tap(R.id.cl_custom_amount_container)
        val custom = summary.requireView().findViewById<EditText>(R.id.et_custom_amount)!!
        custom.setText("7000")
        // Switching back to the full amount hides the custom field, and the 7000 typed in it is
        // not used.
        summary.tap(R.id.cl_full_amount_container)
        assertEquals(View.GONE, custom.visibility)
        summary.tap(R.id.cl_btn_pay)
        assertEquals("85073", payAtTheGateway().getStringExtra("amount"))
        val order = savedOrder(buyForex.transactionValue)
        assertEquals(1.0, order.PAYMENT_TYPE!!, 0.0)
        assertEquals(85073.0, order.LC_AMOUNT!!, 0.0)
        // A full payment stores no advance, so TOTAL_ADVANCE_AMOUNT is 0.
        assertEquals(0.0, order.TOTAL_ADVANCE_AMOUNT!!, 0.0)
    }

    @Test
    fun payingOnlineRecordsTheCheckoutsCancelledAnswerAndShowsItOnTheStatusScreen() {
        val summary = openTheSummary()
        summary.tap(R.id.cl_btn_pay)
        val payment = payAtTheGateway()
        // While paidByTest is unset, the checkout answers as cancelled.
        assertEquals("85073", payment.getStringExtra("amount"))
        assertEquals(buyForex.getString(R.string.payment_cancelled), statusText(R.id.tv_payment_status))
        // The cancelled answer is saved on the order as STATUS "5".
        assertEquals("5", savedOrder(buyForex.transactionValue).STATUS)
    }

    @Test
    fun aPaymentTheCheckoutAcceptsIsShownPaidAndDoneClosesTheFlow() {
        // paidByTest is a static flag on the checkout activity. It is reset in finally so later
        // tests get the cancelled answer even when this test fails.
        WLCheckoutActivity.paidByTest = true
        try {
            val summary = openTheSummary()
            summary.tap(R.id.cl_btn_pay)
            payAtTheGateway()
            assertEquals(buyForex.getString(R.string.payment_successful), statusText(R.id.tv_payment_status))
            // Amounts on the status screen carry the rupee sign and two decimals, with no
            // grouping.
            assertEquals("₹85073.00", statusText(R.id.tv_amount_value))
            // btn_done is found through the activity, and tapping it finishes the whole flow.
            tap(buyForex.findViewById(R.id.btn_done)!!)
            assertTrue(buyForex.isFinishing)
        } finally {
            WLCheckoutActivity.paidByTest = false
        }
    }

    @Test
    fun payingAtTheBranchSavesTheOrderAndShowsItOnTheStatusScreen() {
        val summary = openTheSummary()
        summary.tap(R.id.cl_full_amount_branch_pay_container)
        summary.tap(R.id.cl_btn_pay)
        // The order id line reads as a label, a colon and the id, so the id is the part after ":
        // ".
        val orderId = statusText(R.id.tv_order_id).substringAfter(": ")
        assertEquals(buyForex.viewModel.transactionId, orderId)
        assertEquals("₹85073.00", statusText(R.id.tv_amount_value))
        val order = savedOrder(orderId)
        assertEquals(4.0, order.PAYMENT_TYPE!!, 0.0)
        assertEquals(1, order.TRAVELLERS!!.size)
        // Paying at the branch starts no gateway activity.
        assertEquals(null, shadowOf(buyForex).nextStartedActivity)
    }

    @Test
    fun theSummaryShowsTheCartWithTheStandInsGstAndPayLeadsOnToThePaymentChoice() {
        // Builds the summary's input by hand instead of going through the cart. It logs in and
        // loads the config as the checkout helper does, then fills the view model directly.
        val repository = logInAsSeededCustomer(server, "9820011223")
        runBlocking {
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
        val buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
        val viewModel = buyForex.viewModel
        // What the cart and the order details hand on: one traveller buying USD 1,000 of notes at 84.
        viewModel.updateExchangeRates(84.0, 84.0, 84.0)
        viewModel.saveRequest.CURRENCY_TYPE = 1
        val traveller = SaveTransactionTravellers(ID = 2, DISPLAY_NAME = "Ravi Menon", TRAVELER_TYPE = 1, HANDLING_CHARGE_AMT = 0,
            CURRENCIES = arrayListOf(SaveTransactionCurrencies(CURRENCY_ID = 1, CURRENCY_TYPE = 1, FC_AMOUNT = 1000, LC_AMOUNT = "84000.00")))
        viewModel.travellerCurrencyGroups.add(traveller)
        // The GST request works from the currency group just added, and its charges are summed
        // into the traveller's GST.
        viewModel.getTransactionGST(viewModel.saveRequest)
        val charges = await { (viewModel.gstResult.value as? Result.Success)?.value }
        traveller.GST = charges.sumOf { it.CHARGE!! }.toString()
        viewModel.resetGstDetails()
        // 84,000 plus the GST of 151.20 is 84,151.20, which comes out as 84151 after rounding, the
        // amount shown below.
        viewModel.roundedTotalAmount = kotlin.math.round(viewModel.calculateTotalAmount(84000.0)).toInt()

        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        host.navController.navigate(R.id.summaryDetailsFragment)
        val summary = await { host.childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
        fun shown(id: Int) = summary.requireView().findViewById<android.widget.TextView>(id)!!.text.toString()
        // GST on 84,000: 18% of the 1% taxable value, 151.20; the handling charge at the branch is 0.
        assertEquals("151.2", traveller.GST)
        assertEquals("84,151.00", shown(R.id.tv_amount_value))
        assertEquals("4,208.00", shown(R.id.tv_amount_value_min))
        // The pay button text joins the pay label, a space, the rupee sign and the amount with two
        // decimals and no grouping.
        assertEquals(buyForex.getString(R.string.pay) + " " + buyForex.getString(R.string.rupee_symbol) + "84151.00", shown(R.id.tv_pay))

        summary.requireView().findViewById<View>(R.id.cl_btn_pay)!!.performClick()
        await { host.childFragmentManager.primaryNavigationFragment as? ChoosePGFragment }
        assertEquals(1, viewModel.saveRequest.PAYMENT_TYPE)
        // The traveller's Int ID 2 reaches the save request's travellers as the string "2".
        assertEquals("2", viewModel.saveRequest.TRAVELLERS!!.single().ID)
    }

    @Test
    fun aVisaCopyPickedFromTheGalleryIsUploadedForTheOrderAndCanBeDeletedAgain() {
        // travellerId "0" and type "1" match the ID "0" and TRAVELER_TYPE 1 that the customer's
        // own traveller uses in the order requests.
        val traveller = TravelDocumentsData().apply { travellerId = "0"; travellerType = "1"; travellerName = "Asha Rao" }
        val documents = openDocuments(traveller)
        documents.binding.ivUploadVisaCopy.performClick()
        val chooser = await { documents.childFragmentManager.findFragmentByTag(FileTypeChooserSheet.TAG) as? FileTypeChooserSheet }
        await { chooser.binding }.clGalleryPicker.performClick()
        // Robolectric records the gallery intent instead of opening a picker.
        val pick = shadowOf(buyForex).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://org.fenvaren.forex.test/visa.jpg")
        val bytes = "visa scan".toByteArray()
        // Registering the stream lets the app read these bytes for the picked URI through the
        // content resolver. The result is then delivered as a picker would deliver it.
        shadowOf(buyForex.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        shadowOf(buyForex).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        // The stored name is set once the upload finishes, and the bytes on the server must equal
        // the ones given.
        val stored = await { traveller.fileNameVisa?.takeIf { it.isNotEmpty() } }
        assertArrayEquals(bytes, uploaded(stored))
        // visaUploadStatus as traced in these tests: 2 after an upload, 0 after a delete and 1
        // after a failed upload.
        assertEquals(2, traveller.visaUploadStatus)
        assertEquals(buyForex.getString(R.string.visa_copy_uploaded), documents.binding.tvUploadVisaCopyHint.text.toString())

        // Delete asks for confirmation first. The positive button removes the file from the server
        // and clears the name to an empty string.
        documents.binding.ivDeleteServerVisaCopy.performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.getActionButton(WhichButton.POSITIVE).performClick()
        await { traveller.fileNameVisa?.takeIf { it.isEmpty() } }
        assertEquals(null, uploaded(stored))
        assertEquals(0, traveller.visaUploadStatus)
        assertEquals(buyForex.getString(R.string.tap_to_browse_visa_copy), documents.binding.tvUploadVisaCopyHint.text.toString())
        assertTrue(documents.binding.clUploadVisaCopy.isEnabled)
    }

    @Test
    fun aTicketPhotoFromTheCameraScreenIsUploadedAndAFailedUploadKeepsItAttached() {
        // Granting CAMERA lets the camera choice start CameraIntermediateActivity without a
        // permission request.
        shadowOf(buyForex.application).grantPermissions(Manifest.permission.CAMERA)
        val traveller = TravelDocumentsData().apply { travellerId = "0"; travellerType = "1" }
        val documents = openDocuments(traveller)
        documents.binding.ivUploadTicketCopy.performClick()
        val chooser = await { documents.childFragmentManager.findFragmentByTag(FileTypeChooserSheet.TAG) as? FileTypeChooserSheet }
        await { chooser.binding }.clCameraPicker.performClick()
        val camera = shadowOf(buyForex).nextStartedActivityForResult
        assertEquals(CameraIntermediateActivity::class.java.name, camera.intent.component!!.className)
        val photo = Uri.parse("content://org.fenvaren.forex.test/ticket.jpg")
        shadowOf(buyForex.contentResolver).registerInputStream(photo, ByteArrayInputStream("ticket".toByteArray()))
        // The camera screen hands the photo back as the string extra "image_uri", not as the
        // intent data that the gallery result uses.
        shadowOf(buyForex).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_uri", photo.toString()))
        val stored = await { traveller.fileNameTicket?.takeIf { it.isNotEmpty() } }
        assertEquals("ticket", uploaded(stored)?.let { String(it) })
        assertEquals(buyForex.getString(R.string.ticket_copy_uploaded), documents.binding.tvUploadTicketCopyHint.text.toString())

        // Stopping the server makes the next upload fail; @After then calls stop again.
        server.stop()
        documents.binding.ivUploadVisaCopy.performClick()
        await { documents.childFragmentManager.findFragmentByTag(FileTypeChooserSheet.TAG) as? FileTypeChooserSheet }
            .let { await { it.binding } }.clCameraPicker.performClick()
        val retake = shadowOf(buyForex).nextStartedActivityForResult
        val visa = Uri.parse("content://org.fenvaren.forex.test/visa.jpg")
        shadowOf(buyForex.contentResolver).registerInputStream(visa, ByteArrayInputStream("visa".toByteArray()))
        shadowOf(buyForex).receiveResult(retake.intent, Activity.RESULT_OK, Intent().putExtra("image_uri", visa.toString()))
        // The wait ends once the progress bar is hidden and status 1 is set, that is, when the
        // failed upload has finished.
        await { documents.binding.pbVisaCopy.takeIf { it.visibility == View.GONE && traveller.visaUploadStatus == 1 } }
        assertEquals("", traveller.fileNameVisa)
        // This hint differs from the browse hint of an empty slot: it asks to upload the photo
        // that is still attached.
        assertEquals(buyForex.getString(R.string.tap_to_upload_visa_copy), documents.binding.tvUploadVisaCopyHint.text.toString())
    }
}
