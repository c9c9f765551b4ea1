/*
 * Covers the buy-forex flow up to checkout under Robolectric with a local BackendServer: who is
 * travelling, the cart's conversion and per-person limit, sheets and dialogs on recreation,
 * repeated card orders, and the payment gateway with and without a token. Before each test the
 * server becomes the app's backend, the repository is taken from the generated singleton
 * component, a customer is logged in, and the config values are loaded into that repository, so
 * every screen built afterwards reads them. Tests build activities directly, and they follow a
 * started intent by building the next activity from it, since Robolectric only records such
 * intents.
 */
package org.fenvaren.forex.ui.buy_forex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.fenvaren.forex.R
import app.belberen.cart.CartBottomSheetFragment
import app.belberen.cart.CurrencyListDialog
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.travellers.ui.saveTravellerToDB
import app.ui.hilt.FileUploadSheet
import app.network.Result
import app.repository.GetConfigValuesCall
import app.repository.UserRepository
import com.weipl.checkout.WLCheckoutActivity
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.logInAsSeededCustomer
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment
import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment
import org.fenvaren.forex.ui.travellers.TravellersViewModel
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.data.api.request.Traveller
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.api.response.TRAVELLERS
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import org.fenvaren.forex.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer

/** Buy forex: choosing travellers, building the cart and paying online (jobs 30, 32, 36, 57) against the stand-in backend and checkout. */
@RunWith(RobolectricTestRunner::class)
class BuyForexTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * closes.
     */
    private val server = BackendServer(0)
    /**
     * A getter, so each use reads the current test application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForexApplication
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        // Points the app at this server before the repository is taken and used, so the login and
        // config calls reach it.
        server.useForApp()
        // This is the same repository singleton the app's screens get, so the config set on it
        // below is what they read.
        repository = (app.generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
        logInAsSeededCustomer(server, MOBILE)
        runBlocking {
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            // A failed config call fails every test here at this cast.
            repository.configValues = (config as Result.Success).value[0]
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Polls up to 400 times, idling the looper and sleeping 10 ms between tries, and returns the
     * first non-null value. Because repeat is inline, the return leaves await itself.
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
     * Starts the gateway directly for a given reference and a fixed amount of "8350", bypassing
     * the order screens.
     */
    private fun pay(reference: String): PaymentGatewayActivity {
        val intent = Intent(app, PaymentGatewayActivity::class.java)
            .putExtra("transaction_id", reference).putExtra("amount", "8350")
        return Robolectric.buildActivity(PaymentGatewayActivity::class.java, intent).setup().get()
    }

    @Test
    fun payingOnlineSavesTheOrderOpensTheCheckoutAndRecordsItsCancelledAnswer() {
        val buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
        // A minimal order: currency type 1, full payment, 8350 rupees and the customer's own
        // traveller with ID "0".
        buyForex.viewModel.saveRequest.apply {
            CURRENCY_TYPE = 1
            PAYMENT_TYPE = 1
            LC_AMOUNT = 8350
            TRAVELLERS = arrayListOf(Traveller(ID = "0", TRAVELER_TYPE = 1))
        }
        // onProceed saves the order and starts the gateway with the activity's referenceNo.
        buyForex.onProceed()
        val payment = await { shadowOf(buyForex).nextStartedActivity }
        assertEquals(buyForex.referenceNo, payment.getStringExtra("transaction_id"))
        assertEquals("8350", payment.getStringExtra("amount"))
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, payment).setup().get()
        val checkout = await { shadowOf(gateway).nextStartedActivity }
        assertEquals(WLCheckoutActivity::class.java.name, checkout.component!!.className)
        // Creating the checkout once is enough for it to answer. Without paidByTest it cancels,
        // and the gateway finishes with that status.
        Robolectric.buildActivity(WLCheckoutActivity::class.java, checkout).create()
        assertTrue(gateway.isFinishing)
        assertEquals("Cancel by user", shadowOf(gateway).resultIntent.getStringExtra("pg_status"))
        // Handing the gateway's result back records the status on the activity. It also leads to
        // the pgTypeResult request, whose first value is the transaction value.
        shadowOf(buyForex).receiveResult(payment, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        assertEquals("Cancel by user", buyForex.paymentStatus)
        assertEquals(buyForex.transactionValue, await { buyForex.viewModel.pgTypeResult.value as? Result.Success }.value[0].Value)
    }

    @Test
    fun theTravellersScreenListsTheCustomerFirstAndAsksForHerPassportBeforeSelecting() {
        val buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
        val list = await { buyForex.findViewById<RecyclerView>(R.id.rv_traveller_list)!!.takeIf { it.childCount > 0 } }
        val customer = list.getChildAt(0)
        assertEquals("Asha Rao", customer.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())
        // The customer's row asks for verification, and the proceed button stays disabled.
        assertEquals("Verify", customer.findViewById<TextView>(R.id.tv_current_status)!!.text.toString())
        assertFalse(buyForex.findViewById<View>(R.id.cl_btn_proceed)!!.isEnabled)
        customer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping an unverified traveller selects nothing.
        assertTrue(buyForex.viewModel.savedTravellers.isEmpty())
    }

    @Test
    fun verifyingAnUncheckedTravellerOpensTheDocumentUploadSheet() {
        // Saves a second traveller through the travellers view model, and the test then expects it
        // in row 1 after the customer.
        TravellersViewModel(repository, InputValidator(), ResourceStringProvider(app)).apply {
            genderId = "2"
            relationshipId = "2"
            stateId = "27"
            districtId = "2"
            setDob("05-12-1990")
            setPassportTitle("Mrs")
            setPassportExpiryDate("01-01-2032")
            saveRequest.TRAVELLER_ID = "0"
            saveTraveller("Meera", "Rao", "meera@example.in", "9123456780", "ABCDE1234F", "12 Hill Road", "Flat 4",
                "Near the park", "Pune", "411001", "Meera Rao", "A1234567", 1)
            runBlocking { saveTravellerToDB() }
        }
        // From Home, as the customer does: Buy Forex opens "Who is travelling?".
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await { home.findViewById<View>(R.id.btn_buy_forex) }.performClick()
        // Home's Buy Forex starts BelbeRenActivity, and the test builds the activity from that
        // very intent.
        val opened = await { shadowOf(home).nextStartedActivity }
        assertEquals(BelbeRenActivity::class.java.name, opened.component!!.className)
        val buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java, opened).setup().get()
        val list = await { buyForex.findViewById<RecyclerView>(R.id.rv_traveller_list)!!.takeIf { it.childCount > 1 } }
        // Row 1 is the traveller just saved, whose documents are not yet checked.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val travellers = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex)!!
            .childFragmentManager.fragments.single() as TravellerListFragment
        // Its tap opens the upload sheet inside the travellers list fragment rather than selecting
        // the row.
        assertTrue(travellers.childFragmentManager.fragments.single() is FileUploadSheet)
    }

    /** Logs in the stand-in's customer whose PAN and passport are checked, chooses him and opens the cart screen. */
    private fun openCartAsVerifiedCustomer(screen: ActivityController<BelbeRenActivity> = Robolectric.buildActivity(BelbeRenActivity::class.java)): BelbeRenActivity {
        // The default parameter builds a new controller, while a test that recreates the screen
        // passes its own to keep the handle. Logging in here replaces the customer from @Before.
        logInAsSeededCustomer(server, "9820011223")
        val buyForex = screen.setup().get()
        val travellers = await { buyForex.findViewById<RecyclerView>(R.id.rv_traveller_list)!!.takeIf { it.childCount > 0 } }
        travellers.getChildAt(0).performClick()
        buyForex.findViewById<View>(R.id.cl_btn_proceed)!!.performClick()
        // Returns once the cart rows are shown.
        await { buyForex.findViewById<RecyclerView>(R.id.rv_travellers)?.takeIf { it.childCount > 0 } }
        return buyForex
    }

    /**
     * Works on the first cart row only.
     */
    private fun BelbeRenActivity.addToCart(amount: String) {
        val row = findViewById<RecyclerView>(R.id.rv_travellers)!!.getChildAt(0)
        row.findViewById<EditText>(R.id.et_chosen_currency)!!.setText(amount)
        row.findViewById<View>(R.id.btn_add_to_cart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() fails while another fragment, such as the currency list dialog, sits in the nav
     * host's child manager. The cart sheet itself lives in the cart fragment's own child manager.
     */
    private fun BelbeRenActivity.cart() = supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex)!!
        .childFragmentManager.fragments.single() as BelbeRenFragment

    /**
     * Reads the message of the latest Material dialog; a dialog without that view fails with a
     * NullPointerException.
     */
    private fun latestDialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString()

    @Test
    fun theCartShowsTheRupeeValueOfEachAmountAndKeepsATravellerWithinTheLimitPerPerson() {
        val buyForex = openCartAsVerifiedCustomer()
        val row = buyForex.findViewById<RecyclerView>(R.id.rv_travellers)!!.getChildAt(0)
        assertEquals("Ravi Menon", row.findViewById<TextView>(R.id.tv_traveller_name)!!.text.toString())
        assertEquals("USD", row.findViewById<TextView>(R.id.tv_currency_code)!!.text.toString())

        // Notes are sold at the stand-in's max rate for USD notes, 84.92 rupees.
        row.findViewById<EditText>(R.id.et_chosen_currency)!!.setText("2000")
        // 2000 × 84.92 = 169,840.00, shown with two decimals and no grouping.
        assertEquals("169840.00", row.findViewById<EditText>(R.id.et_indian_rupee)!!.text.toString())
        buyForex.addToCart("2000")
        assertEquals(169840.0, buyForex.cart().cartTotal, 0.001)
        assertEquals("1", buyForex.findViewById<TextView>(R.id.tv_cart_count)!!.text.toString())

        // 1500 more would pass the limit of 3000 USD per person (254760 rupees): refused, the cart stays as it was.
        buyForex.addToCart("1500")
        assertEquals(169840.0, buyForex.cart().cartTotal, 0.001)
        assertEquals(2000, buyForex.cart().cartTravellers.single().CURRENCIES!!.single().FC_AMOUNT)
        assertTrue(latestDialogMessage().startsWith(buyForex.getString(R.string.max_permissible_common_msg)))

        // 500 more join the line: the amounts add up, the rate stays the rate.
        val rate = buyForex.cart().cartTravellers.single().CURRENCIES!!.single().BC_LC_RATE
        buyForex.addToCart("500")
        val line = buyForex.cart().cartTravellers.single().CURRENCIES!!.single()
        // 2000 + 500 = 2500 USD, and 2500 × 84.92 = 212,300.00 at the unchanged rate.
        assertEquals(listOf(2500, "212300.00", rate), listOf(line.FC_AMOUNT, line.LC_AMOUNT, line.BC_LC_RATE))
    }

    @Test
    fun aCartSheetOrCurrencyListShowingWhenTheScreenTurnsIsClosedNotACrash() {
        val screen = Robolectric.buildActivity(BelbeRenActivity::class.java)
        openCartAsVerifiedCustomer(screen)
        screen.get().addToCart("100")
        screen.get().findViewById<View>(R.id.cl_buy_forex_proceed)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cart sheet is tagged "cart" in the cart fragment's child manager.
        assertTrue(screen.get().cart().childFragmentManager.findFragmentByTag("cart") is CartBottomSheetFragment)
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the sheet is gone rather than restored.
        assertTrue(screen.get().cart().childFragmentManager.fragments.isEmpty())

        // The rows are rebuilt after recreation, so the row is awaited again; ll_currency_layout
        // opens the currency list.
        await { screen.get().findViewById<RecyclerView>(R.id.rv_travellers)?.getChildAt(0) }
            .findViewById<View>(R.id.ll_currency_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex)!!.childFragmentManager.fragments
        assertTrue(shown().any { it is CurrencyListDialog })
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown().none { it is CurrencyListDialog })
    }

    @Test
    fun aRepeatedCardOrderKeepsItsTypeAndCardNumberWhenItsTravellerIsPreselected() {
        val repository = logInAsSeededCustomer(server, "9820011223")
        // An earlier order is passed in as order_details: card type "3" with a card number, and
        // the logged-in customer as its only traveller.
        val order = OrderDetailsResponse(CURRENCY_TYPE = "3", TCC_CARDNO = "4591560000001234",
            TRAVELLERS = arrayListOf(TRAVELLERS(ID = repository.user.userId.toString(), TRAVELER_TYPE = 1.0)))
        val buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java,
            Intent(app, BelbeRenActivity::class.java).putExtra("order_details", order)).setup().get()
        // The wait ends when that traveller is preselected, and at that point the order details
        // must still hold their type and card number.
        await { buyForex.viewModel.travellers.firstOrNull { it.isSelected == true } }
        assertEquals(listOf("3", "4591560000001234"), listOf(buyForex.viewModel.orderDetails!!.CURRENCY_TYPE, buyForex.viewModel.orderDetails!!.TCC_CARDNO))
    }

    @Test
    fun aCartBelowTheMinimumOrderAmountIsNotCheckedOut() {
        val buyForex = openCartAsVerifiedCustomer()
        buyForex.addToCart("10")
        // 10 × 84.92 = 849.20 rupees, which is below the minimum order.
        assertEquals(849.2, buyForex.cart().cartTotal, 0.001)
        buyForex.findViewById<View>(R.id.tv_proceed_amount)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latestDialogMessage().startsWith(buyForex.getString(R.string.minimum_payment_amount)))
        // No currency groups are handed on, so the checkout did not go ahead.
        assertTrue(buyForex.viewModel.travellerCurrencyGroups.isEmpty())
    }

    @Test
    fun deletingTheLastItemInTheCartSheetEmptiesTheCart() {
        val buyForex = openCartAsVerifiedCustomer()
        buyForex.addToCart("100")
        buyForex.findViewById<View>(R.id.cl_buy_forex_proceed)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = buyForex.cart().childFragmentManager.findFragmentByTag("cart") as CartBottomSheetFragment
        // The sheet's RecyclerView gets no layout pass by itself here. It is measured and laid out
        // at a fixed 1080×1920 inside the wait until its nested currency row exists.
        val item = await {
            val travellers = sheet.requireView().findViewById<RecyclerView>(R.id.rv_cart_items)!!
            travellers.measure(0, 0)
            travellers.layout(0, 0, 1080, 1920)
            travellers.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_cart_currencies)?.getChildAt(0)
        }
        assertEquals("100 USD", item.findViewById<TextView>(R.id.tv_amount_value)!!.text.toString())
        item.findViewById<View>(R.id.iv_delete_icon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting the last line leaves no traveller in the cart, a total of 0 and a disabled
        // proceed button.
        assertTrue(buyForex.cart().cartTravellers.isEmpty())
        assertEquals(0.0, buyForex.cart().cartTotal, 0.001)
        assertFalse(buyForex.findViewById<View>(R.id.cl_buy_forex_proceed)!!.isEnabled)
    }

    @Test
    fun withoutACheckoutTokenThePaymentFailsWithoutOpeningTheCheckout() {
        // For this reference the gateway fails and finishes without starting the checkout.
        val gateway = pay("FX-unknown")
        await { gateway.isFinishing.takeIf { it } }
        assertNull(shadowOf(gateway).nextStartedActivity)
        assertEquals("FAILED", shadowOf(gateway).resultIntent.getStringExtra("pg_status"))
    }

    private companion object {
        /**
         * The customer logged in before each test; the cart tests log in another customer.
         */
        const val MOBILE = "9876543210"
    }
}
