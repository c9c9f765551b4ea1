package org.fenvaren.forex.ui.camera

import android.app.Activity
import android.os.Looper
import androidx.camera.core.ImageCapture
import camera.ImageSaveCallback
import java.io.File
import org.fenvaren.forex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Capturing a document photo (job 61): the screen opens without a camera, and a saved photo goes back as image_uri. */
@RunWith(RobolectricTestRunner::class)
class CameraIntermediateActivityTest {

    @Test
    fun aSavedPhotoIsHandedBackAsImageUriAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(CameraIntermediateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // No camera under Robolectric: nothing is bound, and a tap on capture leaves the screen open.
        activity.findViewById<android.view.View>(R.id.bt_capture)!!.performClick()
        assertFalse(activity.isFinishing)
        assertTrue(activity.outputDirectory!!.isDirectory)

        val photo = File(activity.outputDirectory, "24-01-01-10-00-00-000.jpg")
        ImageSaveCallback(activity, photo).onImageSaved(ImageCapture.OutputFileResults(null))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(android.net.Uri.fromFile(photo).toString(), shadowOf(activity).resultIntent.getStringExtra("image_uri"))
    }
}
