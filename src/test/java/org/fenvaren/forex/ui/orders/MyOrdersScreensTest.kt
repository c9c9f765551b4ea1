/*
 * Drives MyOrdersActivity under Robolectric against a BackendServer, logging the seeded customer
 * in before each test, then resetting WLCheckoutActivity.paidByTest and stopping the server after
 * it. waitFor polls a condition, running the main looper's due tasks until a 10 s deadline, and
 * orderList forces a layout tall enough for every seeded row. openOrder builds a fresh activity,
 * taps a row and waits until the details fragment holds its order, and historyOf opens that
 * order's payment history and waits for it to finish loading. The payment test passes intents by
 * hand from the orders screen to PaymentGatewayActivity, then to the checkout activity, and
 * carries the gateway's result back through receiveResult.
 */
package org.fenvaren.forex.ui.orders

import org.fenvaren.forex.logInAsSeededCustomer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.Result
import app.repository.UserRepository
import app.repository.GetConfigValuesCall
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.weipl.checkout.WLCheckoutActivity
import java.io.ByteArrayInputStream
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.R
import org.fenvaren.forex.ui.ChoosePGFragment
import org.fenvaren.forex.ui.PaymentStatusFragment
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/**
 * My orders (jobs 38-42) driven through MyOrdersActivity against the stand-in backend and the orders it seeds for
 * 9876543210: 90001 currency notes with a balance due, 90002 a forex card paid in full, 90003 a SWIFT transfer
 * awaiting its A2 form, 90004 currency notes never paid.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersScreensTest {
    /**
     * One server per test instance; logIn hands it to logInAsSeededCustomer, which returns the
     * repository used later.
     */
    private val server = BackendServer(0)
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        repository = logInAsSeededCustomer(server, MOBILE)
    }

    @After
    fun stop() {
        // paidByTest is shared across tests in the same JVM, so it is reset even if the payment
        // test failed partway.
        WLCheckoutActivity.paidByTest = false
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("$what not reached", System.currentTimeMillis() < end)
            // idle() runs only tasks already due, not delayed ones; the sleep gives network
            // threads time to reply.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.shows(count: Int): Boolean {
        measure(0, 0)
        // The 4000-pixel height fits all four seeded rows, so childCount can reach the adapter's
        // count.
        layout(0, 0, 1080, 4000)
        return adapter?.itemCount == count && childCount == count
    }

    private fun orderList(activity: MyOrdersActivity, count: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_orders_list)!!
        waitFor("$count orders listed") { list.shows(count) }
        return list
    }

    /**
     * The container's primary navigation fragment is the screen now shown, which lets callers tell
     * details, payment choice and status apart.
     */
    private fun details(activity: MyOrdersActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_orders)!!
        .childFragmentManager.primaryNavigationFragment

    /** Opens My orders and the seeded order listed at [position]; returns its details screen once loaded. */
    private fun openOrder(position: Int): Pair<MyOrdersActivity, OrderDetailsFragment> {
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        orderList(activity, 4).getChildAt(position).performClick()
        // orderData is set once the details have loaded, so waiting on it keeps later reads off an
        // empty screen.
        waitFor("order details") { (details(activity) as? OrderDetailsFragment)?.orderData != null }
        return activity to details(activity) as OrderDetailsFragment
    }

    private fun historyOf(fragment: OrderDetailsFragment): TransactionHistoryFragment {
        fragment.binding.btnTransactionHistory.performClick()
        var history: TransactionHistoryFragment? = null
        waitFor("payment history") {
            // Re-read on every poll, since the history fragment and its binding may not exist yet
            // when the button is first tapped.
            history = fragment.childFragmentManager.fragments.firstOrNull() as? TransactionHistoryFragment
            // The progress bar going GONE marks the history load as finished, whether or not any
            // payments came back.
            history?.binding?.progressBar?.visibility == View.GONE
        }
        return history!!
    }

    @Test
    fun theOrdersAreListedWithTheirDatesAndFilteredByType() {
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        val first = orderList(activity, 4).getChildAt(0)
        // The expected year is today's year minus one, so the check does not go stale as years
        // pass.
        assertEquals("10 Mar ${LocalDate.now().year - 1}", first.findViewById<TextView>(R.id.tv_transaction_date_value)!!.text.toString())

        // Types are All, Currency, TCC, SWIFT, Referral.
        activity.findViewById<MaterialAutoCompleteTextView>(R.id.type_dropdown)!!.onItemClickListener.onItemClick(null, null, 3, 0)

        // With position 3 picked, only the SWIFT order remains, so the list must settle at one
        // row.
        val list = orderList(activity, 1)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_order_id)!!.text.contains("90003"))
    }

    @Test
    fun anOrderOpensWithItsDetailsAndPaymentHistory() {
        val (activity, details) = openOrder(0)
        assertTrue(activity.findViewById<TextView>(R.id.tv_order_id)!!.text.contains("90001"))
        assertEquals("10 Mar ${LocalDate.now().year - 1}", details.binding.tvTransactionDateValue.text.toString())
        // One item line for this order.
        assertEquals(1, details.binding.rvOrdersList.adapter!!.itemCount)

        val history = historyOf(details)
        assertEquals(1, history.binding!!.rvTransactionList.adapter!!.itemCount)
        assertEquals(View.GONE, history.binding!!.tvNoData.visibility)
    }

    @Test
    fun anOrderNeverPaidHasNoPaymentsToList() {
        val (_, details) = openOrder(3)
        val history = historyOf(details)
        assertEquals(View.VISIBLE, history.binding!!.tvNoData.visibility)
        assertEquals(View.GONE, history.binding!!.rvTransactionList.visibility)
    }

    @Test
    fun theBalanceOfAnOrderIsPaidThroughTheGatewayAndAddedToWhatWasPaid() {
        // Home has read the config values by now: the checkout takes its merchant code from them.
        repository.configValues = (runBlocking { repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues"))) }
            as Result.Success).value[0]
        // Order 1 is paid in full, so its details show no pay button.
        assertFalse(openOrder(1).second.binding.btnPayRemainingAmount.isShown)
        val (activity, details) = openOrder(0)
        assertTrue(details.binding.btnPayRemainingAmount.isShown)
        assertEquals("Pay \u20b924,029.00", details.binding.btnPayRemainingAmount.text.toString())

        details.binding.btnPayRemainingAmount.performClick()
        waitFor("payment choice") { details(activity) is ChoosePGFragment }
        activity.findViewById<View>(R.id.cl_btn_proceed)!!.performClick()
        var pay: Intent? = null
        // peek leaves the request in place and only captures the intent that was started for a
        // result, so it can be replayed below.
        waitFor("gateway opened") { shadowOf(activity).peekNextStartedActivityForResult()?.let { pay = it.intent } != null }
        // The amount goes to the gateway as plain digits with two decimals, without grouping or
        // currency sign.
        assertEquals("24029.00", pay!!.getStringExtra("amount"))

        WLCheckoutActivity.paidByTest = true
        // The gateway is built from the exact intent the orders screen started.
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, pay).setup().get()
        var checkout: Intent? = null
        // Started activities are listed app-wide: the ones started before the checkout are passed over.
        waitFor("checkout opened") { shadowOf(gateway).nextStartedActivity?.also { checkout = it }?.component?.className == WLCheckoutActivity::class.java.name }
        // Building the checkout activity with paidByTest set completes the payment, after which
        // the gateway is expected to finish with a result.
        Robolectric.buildActivity(WLCheckoutActivity::class.java, checkout).setup()
        assertTrue(gateway.isFinishing)
        // Robolectric does not route results between separately built activities, so the gateway's
        // result code and intent are delivered to the orders screen by hand.
        shadowOf(activity).receiveResult(pay, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        waitFor("payment status") { details(activity) is PaymentStatusFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Payment successful", activity.findViewById<TextView>(R.id.tv_payment_status)!!.text.toString())

        val again = openOrder(0).second
        assertFalse(again.binding.btnPayRemainingAmount.isShown)
        // Worked sum: the paid amount becomes what was paid before plus the 24,029.00 balance, so
        // 10,000.00 before and 34,029.00 now, with a second payment in the history.
        assertEquals("\u20b934,029.00", again.binding.tvAdvanceAmountValue.text.toString())
        assertEquals(2, historyOf(again).binding!!.rvTransactionList.adapter!!.itemCount)
    }

    @Test
    fun theSignedA2FormIsAskedForChosenAndUploaded() {
        val (activity, details) = openOrder(2)
        assertEquals(activity.getString(R.string.upload_a2_form), details.binding.tvStatusMessage.text.toString())
        assertEquals(View.VISIBLE, details.binding.clUploadA2Form.visibility)
        assertEquals(View.GONE, details.binding.clUploadDocCard.visibility)

        // Storage access is asked for first; once allowed, the PDF chooser opens.
        details.binding.clUploadA2Form.performClick()
        // The tap only requests the permission; the grant and the permission callback are supplied
        // by hand, since nothing answers the request here.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        val pdf = Uri.parse("content://downloads/a2-signed.pdf")
        // Registering a stream for the URI lets the screen read the chosen PDF's bytes through the
        // content resolver.
        shadowOf(activity.contentResolver).registerInputStream(pdf, ByteArrayInputStream("%PDF-1.4 signed".toByteArray()))
        // The chooser's result is sent back with the PDF as its data, and the upload card then
        // replaces the A2 prompt.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(pdf))
        assertEquals(View.VISIBLE, details.binding.clUploadDocCard.visibility)
        assertEquals(View.GONE, details.binding.clUploadA2Form.visibility)

        details.binding.ivUploadDoc.performClick()
        // The upload goes to the server, so the test polls for the success status text.
        waitFor("upload recorded") { details.binding.tvStatusMessage.text.toString() == activity.getString(R.string.success) }
        assertEquals(activity.getString(R.string.upload_success), details.binding.tvUploadDocFileHint.text.toString())
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
