/*
 * Shows FileUploadSheet over HomeActivity for a logged-in customer and walks a PAN upload. The PAN
 * row opens FileTypeChooserSheet as a child fragment, the gallery choice starts a GET_CONTENT
 * request, and the test answers it with a temporary file's URI. The row's hint then asks for a
 * tap, a second tap uploads the file, and the hint reports the upload; Finish reaches the
 * listener. A second test recreates the activity while the sheet is showing and expects the sheet
 * to be gone.
 */
package org.fenvaren.forex.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di.SingletonComponentImpl
import app.network.Result
import app.ui.hilt.FileTypeChooserSheet
import app.ui.hilt.FileUploadSheet
import java.io.File
import java.time.Duration
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.logInAsSeededCustomer
import org.fenvaren.forex.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** Uploading a KYC document through the upload sheet (job 18): slot, gallery pick attached to the slot, a tap on it uploads it (multipart), slot shown as uploaded. */
@RunWith(RobolectricTestRunner::class)
class FileUploadSheetTest {
    private val server = BackendServer(0)

    @After
    fun stop() = server.stop()

    /**
     * At most about 30 seconds: 1200 rounds of idling the main looper with 25 ms sleeps, then a
     * final assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    @Test
    fun aPanImagePickedFromTheGalleryIsUploadedAndItsSlotShowsIt() {
        server.useForApp()
        val repository = (ForexApplication.getInstance().generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
        logInAsSeededCustomer(server, MOBILE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Set only by onFinish, which the Finish button must reach.
        var finished = false
        val listener = object : FileUploadSheet.Listener {
            override fun onUploadComplete(isUploaded: Boolean) {}
            override fun onFinish() { finished = true }
        }
        val sheet = FileUploadSheet(listener, false, repository.user.userId.toString(), false, true, true, true, true, false,
            "", "", "", "0", "0", "0", "0")
        sheet.show(activity.supportFragmentManager, "upload")
        idleUntil { sheet.view != null }

        sheet.binding.clUploadPanCard.performClick()
        // The chooser is added to the sheet's child fragment manager, so it is looked up there.
        // Its gallery row can be tapped only once its view exists.
        idleUntil { sheet.childFragmentManager.fragments.any { it is FileTypeChooserSheet && it.view != null } }
        val chooser = sheet.childFragmentManager.fragments.first { it is FileTypeChooserSheet } as FileTypeChooserSheet
        chooser.binding.clGalleryPicker.performClick()

        val photo = File.createTempFile("pan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The gallery choice starts an activity for result, which Robolectric records instead of
        // running; the test answers it below.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Returns RESULT_OK with the temporary file's URI as the data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // At first the hint reads tap_to_upload_pan_card: the file is attached to the row but not
        // yet sent.
        idleUntil { sheet.binding.tvUploadPanFileHint.text == activity.getString(R.string.tap_to_upload_pan_card) }
        // A second of looper time passes so the next tap on the same row counts on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.clUploadPanCard.performClick()
        // The second tap sends the file, and the hint changes to pan_card_uploaded once the reply
        // is handled.
        idleUntil { sheet.binding.tvUploadPanFileHint.text == activity.getString(R.string.pan_card_uploaded) }

        sheet.binding.btFinish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished)
    }

    @Test
    fun aSheetShowingWhenTheScreenTurnsIsClosedNotACrash() {
        server.useForApp()
        logInAsSeededCustomer(server, MOBILE)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val listener = object : FileUploadSheet.Listener {
            override fun onUploadComplete(isUploaded: Boolean) {}
            override fun onFinish() {}
        }
        FileUploadSheet(listener, false, "1", false, true, true, true, true, false, "", "", "", "0", "0", "0", "0")
            .show(screen.get().supportFragmentManager, "upload")
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("upload")?.view != null }
        // recreate destroys and rebuilds the activity while the sheet is showing. The test passes
        // if no exception is thrown and no fragment tagged "upload" remains.
        screen.recreate()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("upload") == null }
    }

    companion object {
        const val MOBILE = "9876543210"
    }
}
