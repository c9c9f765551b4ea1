package org.fenvaren.forex.ui.send_money

import org.fenvaren.forex.logInAsSeededCustomer
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment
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

    private companion object {
        const val MOBILE = "9876543210"
    }
}
