package org.fenvaren.forex.ui.orders

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.Currency
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest
import org.fenvaren.forex.data.api.request.Traveller
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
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

/** My orders (jobs 38-40) driven through MyOrdersActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersScreensTest {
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

    private fun currencyOrder(): String = runBlocking {
        val request = SaveTransactionRequest(CURRENCY_TYPE = 1, LC_AMOUNT = 10000, PAYMENT_TYPE = 2, TOTAL_ADVANCE_AMOUNT = 2500,
            TRAVELLERS = arrayListOf(Traveller(ID = "0", ADVANCE_AMOUNT = 2500.0, TOTAL_AMT = 10000,
                CURRENCIES = arrayListOf(Currency(CURRENCY_ID = 1, FC_AMOUNT = 120, LC_AMOUNT = "10000")))))
        (repository.saveTransaction(request) as Result.Success).value[0].Value!!
    }

    private fun swiftOrder(): String = runBlocking {
        val request = SwiftTransferSaveRequest(LC_AMOUNT = "50000", BC_AMOUNT = "50000", BC_LC_RATE = "1", FC_AMOUNT = "600",
            BENEFICIARY_NAME = "Meera Rao", CURRENCY_ID = "1", CURRENCY_TYPE = "6", PAYMENT_TYPE = 1)
        (repository.saveSwiftTransaction(request) as Result.Success).value[0].Value!!
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("$what not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.shows(count: Int): Boolean {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return adapter?.itemCount == count && childCount == count
    }

    private fun orderList(activity: MyOrdersActivity, count: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_orders_list)!!
        waitFor("$count orders listed") { list.shows(count) }
        return list
    }

    @Test
    fun theOrdersAreListedAndFilteredByType() {
        currencyOrder()
        val swift = swiftOrder()
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        orderList(activity, 2)

        // Types are All, Currency, TCC, SWIFT, Referral.
        activity.findViewById<MaterialAutoCompleteTextView>(R.id.type_dropdown)!!.onItemClickListener.onItemClick(null, null, 3, 0)

        val list = orderList(activity, 1)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_order_id)!!.text.contains(swift))
    }

    @Test
    fun anOrderOpensWithItsDetailsAndPaymentHistory() {
        val orderId = currencyOrder()
        runBlocking {
            repository.updatePGResponse(UpdatePGTypeRequest(ONLE_TRANSACTION_ID = orderId, GatewayTransId = "G-1", STATUS = 3,
                GATEWAY_REF_ID = "REF-1", Amount = "2500", AdvAmount = "2500"))
        }
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        orderList(activity, 1).getChildAt(0).performClick()

        val details = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_orders)!!
            .childFragmentManager.primaryNavigationFragment as? OrderDetailsFragment }
        waitFor("order details") { details()?.orderData != null }
        assertTrue(activity.findViewById<TextView>(R.id.tv_order_id)!!.text.contains(orderId))
        assertEquals(1, details()!!.binding.rvOrdersList.adapter!!.itemCount)

        activity.findViewById<View>(R.id.btn_transaction_history)!!.performClick()
        val history = { details()!!.childFragmentManager.fragments.firstOrNull() as? TransactionHistoryFragment }
        waitFor("payment history") { history()?.binding?.rvTransactionList?.adapter?.itemCount == 1 }
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
