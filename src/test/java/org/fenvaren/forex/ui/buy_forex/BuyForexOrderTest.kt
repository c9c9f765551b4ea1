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
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.net.URL

/** Buy forex after the cart: order and delivery details (job 33), the summary and amount to pay (job 34), visa and ticket uploads (job 35) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BuyForexOrderTest {
    private val server = BackendServer(0)
    private lateinit var buyForex: BelbeRenActivity

    @Before
    fun logIn() {
        logInAsSeededCustomer(server, "9876543210")
        buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun uploaded(name: String): ByteArray? = try {
        URL(server.baseUrl() + "Uploads/" + name).readBytes()
    } catch (missing: FileNotFoundException) {
        null
    }

    /** Opens the documents screen of the summary's first traveller, as a tap on its row does. */
    private fun openDocuments(traveller: TravelDocumentsData): TravelDocumentsFragment {
        buyForex.viewModel.travelDocuments.add(traveller)
        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        host.navController.navigate(R.id.travelDocumentsFragment, Bundle().apply { putInt("data", 0) })
        return await { host.childFragmentManager.primaryNavigationFragment as? TravelDocumentsFragment }
    }

    /** Chooses the verified customer, puts 1000 USD notes in the cart and checks it out to the order details. */
    private fun checkOutACartAsVerifiedCustomer(): BelbeRenOrderDetailsFragment {
        val repository = logInAsSeededCustomer(server, "9820011223")
        runBlocking {
            val config = repository.safeApiCall(GetConfigValuesCall(repository, GetConfigValuesRequest("MFGetConfigValues")))
            repository.configValues = (config as Result.Success).value[0]
        }
        buyForex = Robolectric.buildActivity(BelbeRenActivity::class.java).setup().get()
        await { buyForex.findViewById<RecyclerView>(R.id.rv_traveller_list)?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        buyForex.findViewById<View>(R.id.cl_btn_proceed)!!.performClick()
        val row = await { buyForex.findViewById<RecyclerView>(R.id.rv_travellers)?.getChildAt(0) }
        row.findViewById<EditText>(R.id.et_chosen_currency)!!.setText("1000")
        row.findViewById<View>(R.id.btn_add_to_cart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        buyForex.findViewById<View>(R.id.tv_proceed_amount)!!.performClick()
        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        return await { host.childFragmentManager.fragments.singleOrNull() as? BelbeRenOrderDetailsFragment }
    }

    @Test
    fun theOrderDetailsShowTheChargesAndABranchPickupOffersTheBranchesOfItsPinCode() {
        val details = checkOutACartAsVerifiedCustomer()
        assertEquals("₹ 84,920.00", details.binding.text5.text.toString())
        // The stand-in's GST on 84920 rupees of currency is 18% of 1% of it; the total adds it, rounded.
        assertEquals("85,073.00", await { details.binding.text7.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("152.86", details.binding.text3.text.toString())
        val purposes = await { details.binding.dropdown4.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Business", "Leisure", "Education", "Medical treatment"), (0 until purposes.count).map { purposes.getItem(it) })
        // Picking a purpose keeps its id for the order and offers that purpose's sub-purposes.
        details.binding.dropdown4.onItemClickListener.onItemClick(null, details.binding.dropdown4, 0, 0)
        assertEquals("1", buyForex.viewModel.foreignAmount)
        val subPurposes = await { details.binding.dropdown3.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Conference", "Client visit"), (0 until subPurposes.count).map { subPurposes.getItem(it) })

        details.binding.buttonOne.performClick()
        assertEquals(1, buyForex.viewModel.saveRequest.DELIVERY_TYPE)
        details.binding.dropdown1.setText("400001")
        details.binding.dropdown1.onItemClickListener.onItemClick(null, details.binding.dropdown1, 0, 0)
        val branches = await { details.binding.dropdown2.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Fort"), (0 until branches.count).map { branches.getItem(it) })
        assertEquals(View.VISIBLE, details.binding.inputLayout1.visibility)
        details.binding.dropdown2.onItemClickListener.onItemClick(null, details.binding.dropdown2, 0, 0)
        assertEquals("400001", buyForex.viewModel.saveRequest.PINCODE)
        assertEquals(101, buyForex.viewModel.saveRequest.DELIVERY_UNIT_ID)
    }

    @Test
    fun theSummaryShowsTheCartWithTheStandInsGstAndPayLeadsOnToThePaymentChoice() {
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
        viewModel.getTransactionGST(viewModel.saveRequest)
        val charges = await { (viewModel.gstResult.value as? Result.Success)?.value }
        traveller.GST = charges.sumOf { it.CHARGE!! }.toString()
        viewModel.resetGstDetails()
        viewModel.roundedTotalAmount = kotlin.math.round(viewModel.calculateTotalAmount(84000.0)).toInt()

        val host = buyForex.supportFragmentManager.findFragmentById(R.id.fragment_container_buy_forex) as NavHostFragment
        host.navController.navigate(R.id.summaryDetailsFragment)
        val summary = await { host.childFragmentManager.primaryNavigationFragment as? SummaryDetailsFragment }
        fun shown(id: Int) = summary.requireView().findViewById<android.widget.TextView>(id)!!.text.toString()
        // GST on 84,000: 18% of the 1% taxable value, 151.20; the handling charge at the branch is 0.
        assertEquals("151.2", traveller.GST)
        assertEquals("84,151.00", shown(R.id.tv_amount_value))
        assertEquals("4,208.00", shown(R.id.tv_amount_value_min))
        assertEquals(buyForex.getString(R.string.pay) + " " + buyForex.getString(R.string.rupee_symbol) + "84151.00", shown(R.id.tv_pay))

        summary.requireView().findViewById<View>(R.id.cl_btn_pay)!!.performClick()
        await { host.childFragmentManager.primaryNavigationFragment as? ChoosePGFragment }
        assertEquals(1, viewModel.saveRequest.PAYMENT_TYPE)
        assertEquals("2", viewModel.saveRequest.TRAVELLERS!!.single().ID)
    }

    @Test
    fun aVisaCopyPickedFromTheGalleryIsUploadedForTheOrderAndCanBeDeletedAgain() {
        val traveller = TravelDocumentsData().apply { travellerId = "0"; travellerType = "1"; travellerName = "Asha Rao" }
        val documents = openDocuments(traveller)
        documents.binding.ivUploadVisaCopy.performClick()
        val chooser = await { documents.childFragmentManager.findFragmentByTag(FileTypeChooserSheet.TAG) as? FileTypeChooserSheet }
        await { chooser.binding }.clGalleryPicker.performClick()
        val pick = shadowOf(buyForex).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://org.fenvaren.forex.test/visa.jpg")
        val bytes = "visa scan".toByteArray()
        shadowOf(buyForex.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        shadowOf(buyForex).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        val stored = await { traveller.fileNameVisa?.takeIf { it.isNotEmpty() } }
        assertArrayEquals(bytes, uploaded(stored))
        assertEquals(2, traveller.visaUploadStatus)
        assertEquals(buyForex.getString(R.string.visa_copy_uploaded), documents.binding.tvUploadVisaCopyHint.text.toString())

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
        shadowOf(buyForex).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_uri", photo.toString()))
        val stored = await { traveller.fileNameTicket?.takeIf { it.isNotEmpty() } }
        assertEquals("ticket", uploaded(stored)?.let { String(it) })
        assertEquals(buyForex.getString(R.string.ticket_copy_uploaded), documents.binding.tvUploadTicketCopyHint.text.toString())

        server.stop()
        documents.binding.ivUploadVisaCopy.performClick()
        await { documents.childFragmentManager.findFragmentByTag(FileTypeChooserSheet.TAG) as? FileTypeChooserSheet }
            .let { await { it.binding } }.clCameraPicker.performClick()
        val retake = shadowOf(buyForex).nextStartedActivityForResult
        val visa = Uri.parse("content://org.fenvaren.forex.test/visa.jpg")
        shadowOf(buyForex.contentResolver).registerInputStream(visa, ByteArrayInputStream("visa".toByteArray()))
        shadowOf(buyForex).receiveResult(retake.intent, Activity.RESULT_OK, Intent().putExtra("image_uri", visa.toString()))
        await { documents.binding.pbVisaCopy.takeIf { it.visibility == View.GONE && traveller.visaUploadStatus == 1 } }
        assertEquals("", traveller.fileNameVisa)
        assertEquals(buyForex.getString(R.string.tap_to_upload_visa_copy), documents.binding.tvUploadVisaCopyHint.text.toString())
    }
}
