/*
 * Drives the order jobs of MyOrdersViewModel against a BackendServer. Each test logs a customer in
 * through AuthViewModel, saves orders through the view model's own repository, runs the view
 * model's suspend jobs in its viewModelScope, and reads their LiveData states. The await helper
 * pumps the main looper until a state holds a non-Idle Result, because replies arrive on other
 * threads and are posted to the main thread. payBalance chains three steps in a fixed order: order
 * details, the rate update that opens a payment attempt, then UpdatePaymentStatusTask with that
 * attempt's gateway id and reference. Server, component and view model are fields, so JUnit builds
 * them anew for every test.
 */
package org.fenvaren.forex.ui.orders

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.network.Result
import app.orders.getMyOrdersCoroutine
import app.orders.swiftPdfUploadCoroutine
import app.orders.transRateUpdateCoroutine
import app.orders.transactionHistoryCoroutine
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.data.api.request.Currency
import org.fenvaren.forex.data.api.request.ORDER_TRAVELLERS
import org.fenvaren.forex.data.api.request.SaveTransactionRequest
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest
import org.fenvaren.forex.data.api.request.Traveller
import org.fenvaren.forex.ui.auth.AuthViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import orders.UpdatePaymentStatusTask
import standin.BackendServer

/** The order jobs through MyOrdersViewModel as the app builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersViewModelTest {
    /**
     * Field initializers run in order, so the app is pointed at this server before the components
     * and view model below are created.
     */
    private val server = BackendServer(0).apply { useForApp() }
    /**
     * The view-model component is built on the application's generated singleton component, so the
     * view models get their dependencies from the app's singleton graph.
     */
    private val components = ViewModelComponentImpl(ForexApplication.getInstance().generatedComponent() as SingletonComponentImpl, null)
    private val viewModel = components.myOrdersViewModelProvider.get() as MyOrdersViewModel
    /**
     * Orders saved through the view model's own repository use the same session as the view
     * model's jobs.
     */
    private val repository = viewModel.userRepository

    @Before
    fun logIn() {
        val auth = components.authViewModelProvider.get() as AuthViewModel
        auth.sendOTP("9876543210", true)
        await(auth.sendOtpResult)
        auth.verifyOTP("9876543210", server.otp("9876543210"))
        val login = success(auth.verifyOtpResult)[0]
        auth.saveCustomerDetails(login.USER_ID.toString(), "null", "null", "Asha Rao", "9876543210", login.Token)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until the request's result (not its Idle) has arrived. */
    private fun <T> await(data: LiveData<Result<T>>): Result<T> {
        // Ten-second limit. The assertion in the loop fails the test with "no reply" once it
        // passes.
        val deadline = System.currentTimeMillis() + 10_000
        // A null value means nothing has been posted yet, and Idle means the job has not answered,
        // so both keep the loop going. Success or Failure ends it.
        while (data.value == null || data.value is Result.Idle) {
            assertTrue("no reply", System.currentTimeMillis() < deadline)
            // idle() runs the tasks posted to the main looper, which delivers LiveData values
            // posted from the backend threads. The short sleep gives those threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    /**
     * The cast throws when the reply is a Failure, which fails the test at the call that expected
     * success.
     */
    private fun <T> success(data: LiveData<Result<T>>): T = (await(data) as Result.Success<T>).value

    /** A currency order of 10000 with 2500 paid in advance, as the buy forex flow saves it. */
    private fun currencyOrder(): String = runBlocking {
        // 10000 in all with 2500 in advance leaves 7500, the amount payBalance later sends for
        // each payment attempt. The new order's id is the Value of the reply's first row.
        val request = SaveTransactionRequest(CURRENCY_TYPE = 1, LC_AMOUNT = 10000, PAYMENT_TYPE = 2, TOTAL_ADVANCE_AMOUNT = 2500,
            TRAVELLERS = arrayListOf(Traveller(ID = "0", ADVANCE_AMOUNT = 2500.0, TOTAL_AMT = 10000,
                CURRENCIES = arrayListOf(Currency(CURRENCY_ID = 1, FC_AMOUNT = 120, LC_AMOUNT = "10000")))))
        (repository.saveTransaction(request) as Result.Success).value[0].Value!!
    }

    /**
     * A SWIFT order of 600 in foreign currency for 50000 in rupees. It returns the new order id
     * from the reply's first row, as currencyOrder does.
     */
    private fun swiftOrder(): String = runBlocking {
        val request = SwiftTransferSaveRequest(LC_AMOUNT = "50000", BC_AMOUNT = "50000", BC_LC_RATE = "1", FC_AMOUNT = "600",
            BENEFICIARY_NAME = "Meera Rao", CURRENCY_ID = "1", CURRENCY_TYPE = "6", PAYMENT_TYPE = 1)
        (repository.saveSwiftTransaction(request) as Result.Success).value[0].Value!!
    }

    private fun launch(block: suspend MyOrdersViewModel.() -> Unit) {
        // Runs the given suspend job as an extension on the view model inside its viewModelScope,
        // as a screen would. The test then reads the result from the matching LiveData.
        viewModel.viewModelScope.launch { viewModel.block() }
    }

    @Test
    fun myOrdersListsTheCustomersOrders() {
        val first = currencyOrder()
        val second = swiftOrder()
        launch { getMyOrdersCoroutine() }
        // After the four orders the stand-in seeds for this customer.
        val orders = success(viewModel.ordersState)
        // The server lists this customer's four existing orders first, then the two saved here, in
        // the order they were saved.
        assertEquals(listOf("90001", "90002", "90003", "90004", first, second), orders.map { it.ORDER_ID })
        // The two new orders report the currency types they were saved with: 1 for the currency
        // order and 6 for the SWIFT one.
        assertEquals(listOf("1", "3", "6", "1", "1", "6"), orders.map { it.CURRENCY_TYPE })
    }

    @Test
    fun orderDetailsShowTheOrderWithItsTravellers() {
        val orderId = currencyOrder()
        // getOrderDetails is called directly, not through launch like the coroutine jobs, and
        // posts its result to orderDetailsState.
        viewModel.getOrderDetails(orderId)
        val order = success(viewModel.orderDetailsState)[0]
        assertEquals(orderId, order.ORDER_ID)
        assertEquals(10000.0, order.LC_AMOUNT!!, 0.0)
        assertEquals(1, order.TRAVELLERS!!.size)

        // An id the server does not know comes back as a Failure that carries the server's
        // message.
        viewModel.getOrderDetails("999999")
        assertEquals("Order not found", (await(viewModel.orderDetailsState) as Result.Failure).errorMessage)
    }

    /** Pays the rest of an order: the rate update opens a payment attempt, the gateway's outcome is recorded. */
    private fun payBalance(orderId: String, status: Int): Result<*> {
        // The order is read first because the rate update needs its currency type and the id of
        // its first traveller row.
        viewModel.getOrderDetails(orderId)
        val order = success(viewModel.orderDetailsState)[0]
        // rateUpdateRequest is held by the view model and kept between calls. Its traveller list
        // is cleared before the one traveller is added; otherwise a second payment would send the
        // earlier row again.
        viewModel.rateUpdateRequest.apply {
            CURRENCY_TYPE = order.CURRENCY_TYPE
            ONLE_TRANS_ID = order.ORDER_ID
            TRAVELLERS!!.clear()
            // Pays the 7500 left after the 2500 advance, against the order's first traveller row.
            // That row's id arrives as a string and is parsed to Int.
            TRAVELLERS!!.add(ORDER_TRAVELLERS(ADVANCE_AMOUNT = 7500.0, ONLE_TRANS_DET_ID = order.TRAVELLERS!![0].ONLE_TRANS_DET_ID!!.toInt()))
        }
        launch { transRateUpdateCoroutine() }
        val attempt = await(viewModel.rateUpdateState)
        // A refused attempt is returned unchanged so the caller can read its Failure message;
        // aPaidOrderCannotBePaidAgain relies on this.
        if (attempt !is Result.Success) return attempt
        val reply = attempt.value[0]
        // UpdatePaymentStatusTask is passed as the coroutine body itself. It gets the gateway
        // transaction id and reference number from the attempt reply, the outcome code, and 7500.0
        // as both amounts.
        viewModel.viewModelScope.launch(block = UpdatePaymentStatusTask(viewModel, orderId, reply.Gateway_Trans_id!!, status,
            reply.ReferenceNo!!, "7500.0", "7500.0"))
        return await(viewModel.pgTypeUpdateState)
    }

    @Test
    fun payingTheBalanceRecordsTheGatewayOutcomeAndTheHistoryListsIt() {
        val orderId = currencyOrder()
        // Outcome 3 is recorded and the order still accepts a second attempt, which records
        // outcome 2.
        assertTrue(payBalance(orderId, 3) is Result.Success)
        assertTrue(payBalance(orderId, 2) is Result.Success)

        viewModel.getOrderDetails(orderId)
        // After the outcome-2 payment the order's STATUS reads "2".
        assertEquals("2", success(viewModel.orderDetailsState)[0].STATUS)
        launch { transactionHistoryCoroutine(orderId) }
        // The history holds one entry per recorded attempt, oldest first: 3, then 2.
        assertEquals(listOf(3, 2), success(viewModel.transactionHistoryState).map { it.PAYMENT_STATUS })
    }

    @Test
    fun aPaidOrderCannotBePaidAgain() {
        val orderId = currencyOrder()
        payBalance(orderId, 2)
        // Once outcome 2 is recorded, a new rate update for the same order fails with this
        // message, so payBalance returns before the status task runs.
        assertEquals("This order can no longer be paid", (payBalance(orderId, 2) as Result.Failure).errorMessage)
    }

    @Test
    fun theSignedA2FormCompletesAPaidSwiftOrder() {
        val orderId = swiftOrder()
        // For a SWIFT order the same paid outcome leaves STATUS at "6", not "2", until the signed
        // A2 form arrives.
        payBalance(orderId, 2)
        viewModel.getOrderDetails(orderId)
        assertEquals("6", success(viewModel.orderDetailsState)[0].STATUS)

        // A small temporary file that begins with a PDF header is uploaded as the signed form.
        val pdf = File.createTempFile("a2form", ".pdf").apply { writeText("%PDF-1.4 signed") }
        launch { swiftPdfUploadCoroutine(pdf, orderId) }
        // The upload reply's first row is named "Success", and the order's STATUS then moves from
        // "6" to "2".
        assertEquals("Success", success(viewModel.documentUploadState)[0].Name)
        viewModel.getOrderDetails(orderId)
        assertEquals("2", success(viewModel.orderDetailsState)[0].STATUS)
    }
}
