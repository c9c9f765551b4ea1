package org.fenvaren.forex.ui.buy_forex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.device.AmountFormatter
import app.device.InputValidator
import app.device.ResourceStringProvider
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.GetConfigValuesCall
import app.repository.SendOtpContinuation
import app.repository.UserRepository
import app.repository.VerifyOtpCall
import belberen.coroutines.InitSaveTransactionCoroutine
import com.weipl.checkout.WLCheckoutActivity
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest
import org.fenvaren.forex.data.api.request.SendOTPRequest
import org.fenvaren.forex.data.api.request.Traveller
import org.fenvaren.forex.data.api.request.VerifyOTPRequest
import org.fenvaren.forex.data.api.response.SaveTransactionResponse
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Paying for a buy forex order online (jobs 36, 57) against the stand-in backend and checkout. */
@RunWith(RobolectricTestRunner::class)
class BuyForexPaymentTest {
    private val server = BackendServer(0)
    private val app get() = RuntimeEnvironment.getApplication() as ForexApplication
    private lateinit var repository: UserRepository

    @Before
    fun logIn() {
        server.useForApp()
        repository = (app.generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
        runBlocking {
            repository.safeApiCall(SendOtpContinuation(repository, SendOTPRequest("MFSendOTP", MOBILE, true)))
            val login = repository.safeApiCall(
                VerifyOtpCall(repository, VerifyOTPRequest(MOBILE, "MFVerifyOTP", server.otp(MOBILE)))
            ) as Result.Success
            repository.user.userId = login.value[0].USER_ID
            repository.user.token = login.value[0].Token
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Saves a full-payment order for the customer as the buy forex flow does on Proceed. */
    private fun saveOrder(): SaveTransactionResponse {
        val viewModel = BelbeRenViewModel(repository, InputValidator(), ResourceStringProvider(app), AmountFormatter())
        viewModel.saveRequest.apply {
            CURRENCY_TYPE = 1
            PAYMENT_TYPE = 1
            LC_AMOUNT = 8350
            TRAVELLERS = arrayListOf(Traveller(ID = "0", TRAVELER_TYPE = 1))
        }
        runBlocking { InitSaveTransactionCoroutine(viewModel).run() }
        return (viewModel.saveTransactionResult.value as Result.Success).value[0]
    }

    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun pay(reference: String): PaymentGatewayActivity {
        val intent = Intent(app, PaymentGatewayActivity::class.java)
            .putExtra("transaction_id", reference).putExtra("amount", "8350")
        return Robolectric.buildActivity(PaymentGatewayActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCheckoutOpensWithTheOrdersTokenAndAnswersCancelledByTheUser() {
        val gateway = pay(saveOrder().ReferenceNo!!)
        val checkout = await { shadowOf(gateway).nextStartedActivity }
        assertEquals(WLCheckoutActivity::class.java.name, checkout.component!!.className)
        Robolectric.buildActivity(WLCheckoutActivity::class.java, checkout).create()
        assertTrue(gateway.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).resultCode)
        assertEquals("Cancel by user", shadowOf(gateway).resultIntent.getStringExtra("pg_status"))
    }

    @Test
    fun withoutACheckoutTokenThePaymentFailsWithoutOpeningTheCheckout() {
        val gateway = pay("FX-unknown")
        await { gateway.isFinishing.takeIf { it } }
        assertNull(shadowOf(gateway).nextStartedActivity)
        assertEquals("FAILED", shadowOf(gateway).resultIntent.getStringExtra("pg_status"))
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
