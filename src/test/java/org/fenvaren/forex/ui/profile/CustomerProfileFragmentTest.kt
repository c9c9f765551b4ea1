/*
 * Checks the customer profile screen inside HomeActivity against a BackendServer. profileWithPan
 * logs the customer in, uploads a file as her PAN through FileUploadViewModel, builds Home,
 * navigates to the profile fragment and waits until it shows a profile. Taps are then followed
 * through the nav controller to the document viewer, whose arguments and downloaded file are read.
 * The logout test taps the logout row twice: it cancels the confirmation the first time, accepts
 * it the second, and checks the stored token after each. FileProvider's static root cache is
 * cleared before and after every test.
 */
package org.fenvaren.forex.ui.profile

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.SingletonComponentImpl
import app.network.Result
import java.io.File
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.ui.DocumentViewerFragment
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel
import org.fenvaren.forex.ui.home.HomeActivity
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.time.Duration
import org.fenvaren.forex.logInAsSeededCustomer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/** The profile screen (jobs 16, 17, 20): the loaded profile is shown, a tap on an uploaded document (image or PDF) opens it in the viewer, and logout asks first. */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileFragmentTest {
    /**
     * Each test instance gets its own server. profileWithPan points the app at it with useForApp
     * before reading the repository.
     */
    private val server = BackendServer(0)

    @After
    fun stop() = server.stop()

    /**
     * FileProvider keeps the roots it first reads for good, and each test here has its own files folder: a PDF's
     * thumbnail shared through it would fail in a later test.
     */
    @Before
    @After
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Up to 1200 rounds of idling the main looper and sleeping 25 ms, about 30 seconds in all. The
     * final assertTrue fails the test if the condition never held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /** Logs the seeded customer in, uploads [file] as her PAN and opens her profile once it is loaded. */
    private fun profileWithPan(file: File): Pair<NavHostFragment, CustomerProfileFragment> {
        server.useForApp()
        // The repository comes from the application's generated singleton component. Its user
        // fields are read below to follow the login and the image prefix.
        val repository = (ForexApplication.getInstance().generatedComponent() as SingletonComponentImpl).repositoryProvider.get()
        logInAsSeededCustomer(server, MOBILE)
        val upload = FileUploadViewModel(repository)
        // Uploads with document type "1" and the customer's id as a string. The upload must
        // succeed before Home opens, so the profile loaded later already lists the file.
        upload.documentUpload(file, repository.user.userId.toString(), 1, "1", 1, "", "", "", "", "", "", "", false)
        idleUntil { upload.uploadState.value is Result.Success }

        // setup() takes the activity through create, start and resume, so its nav host exists.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home keeps the config's image prefix, under which the documents are served.
        idleUntil { repository.user.prefix_ImageUrl == server.baseUrl() + "Uploads/" }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.customerProfileFragment)
        // The fragment has a view only once the navigation has been carried out. Until then the
        // primary navigation fragment may still be another screen or have no view.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CustomerProfileFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as CustomerProfileFragment
        // The name and PAN fields are filled from the loaded profile only after hasProfile turns
        // true.
        idleUntil { CustomerProfileFragment.hasProfile(screen) }
        return host to screen
    }

    @Test
    fun theProfileIsShownAndAnUploadedPanOpensInTheViewer() {
        val photo = File.createTempFile("pan", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val (host, screen) = profileWithPan(photo)
        assertEquals("Asha Rao", screen.binding.tvFullName.text.toString())
        // The name and PAN come from the customer's profile on the server, not from the upload.
        assertEquals("ABCPR1234F", screen.binding.tvPanNumber.text.toString())

        screen.binding.cardPancard.performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.documentViewerFragment }
        val args = host.navController.currentBackStackEntry!!.arguments!!
        // For the .jpg upload the viewer gets file_type "1"; the PDF test below sees "2".
        assertEquals("1", args.getString("file_type"))
        // The viewer URL ends with the temporary file's name, so it points at this upload.
        assertTrue(args.getString("url")!!.endsWith(photo.name))
    }

    @Test
    fun anUploadedPdfIsDownloadedByTheViewerAndShownAsThePdfPlaceholder() {
        val pdf = File.createTempFile("pan", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val (host, screen) = profileWithPan(pdf)
        screen.binding.cardPancard.performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.documentViewerFragment }
        val viewer = host.childFragmentManager.primaryNavigationFragment as DocumentViewerFragment
        assertEquals("2", viewer.fileType)
        // No renderer opens a PDF on this host: once downloaded, the viewer shows its PDF placeholder, as the thumbnails do.
        val image = viewer.requireView().findViewById<ImageView>(R.id.iv_image_viewer)!!
        // The viewer is ready once its image view is visible and holds a drawable. The PDF layout
        // stays hidden.
        idleUntil { image.visibility == View.VISIBLE && image.drawable != null }
        assertEquals(View.GONE, viewer.requireView().findViewById<View>(R.id.pdf_layout)!!.visibility)
        // The download is written to the cache directory under the last path segment of the URL,
        // with the uploaded content unchanged.
        assertEquals(pdf.readText(), File(viewer.requireContext().cacheDir, viewer.url.substringAfterLast('/')).readText())
    }

    @Test
    fun logoutAsksFirstAndOnlyItsOkLogsOutAndOpensHome() {
        val repository = logInAsSeededCustomer(server, MOBILE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.customerProfileFragment)
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CustomerProfileFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as CustomerProfileFragment

        screen.binding.clLogoutContainer.performClick()
        // The confirmation is a MaterialDialog, and ShadowDialog returns the most recently shown
        // dialog.
        idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // After the negative button the token is still set: cancelling does not log out.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(repository.user.token.isNullOrEmpty())

        // A second of main-looper time passes before the second tap on the logout row, as the
        // suite does wherever one view is tapped twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.clLogoutContainer.performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button clears the stored token and starts HomeActivity again, which is read
        // as the activity's next started intent.
        assertTrue(repository.user.token.isNullOrEmpty())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * The seeded customer's mobile number, passed to logInAsSeededCustomer.
         */
        const val MOBILE = "9876543210"
    }
}
