package org.fenvaren.forex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.SingletonComponentImpl
import app.network.Result
import app.repository.UserRepository
import app.state.AppState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.fenvaren.forex.data.api.request.GetBeneficiaryRequest
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.home.HomeActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import java.time.Duration

/**
 * The backend's global states (jobs 59, 60): a reply that ends the session or announces maintenance
 * brings HomeActivity back through ForexApplication.onApiStateChanged, and Home shows the notice.
 * Home's own dashboard calls carry no session, so the expired session is met by a call of another screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApiStateNoticesTest {
    private val server = BackendServer(0).apply { useForApp() }
    private val app = RuntimeEnvironment.getApplication() as ForexApplication
    private val repository: UserRepository =
        (app.generatedComponent() as SingletonComponentImpl).repositoryProvider.get()

    @Before
    @After
    fun clearState() {
        AppState.pendingAction = null
        AppState.serverErrorMessage = null
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs the main looper until the application has started an activity; replies come on OkHttp's threads. */
    private fun awaitStarted(): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(app).nextStartedActivity?.let { return it }
            assertTrue("no activity started", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun home(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    private fun shownDialog(): MaterialDialog {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun texts(dialog: Dialog): List<String> {
        val out = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        return out
    }

    private fun className(intent: Intent) = intent.component!!.className

    @Test
    fun maintenanceReplyBringsHomeBackWithTheServersMessage() {
        server.maintenance("Down for an upgrade until 6 pm")
        home()
        val next = awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(next))
        server.maintenance(null)

        home(next)
        val notice = shownDialog()
        assertTrue(texts(notice).containsAll(listOf(app.getString(R.string.alert), "Down for an upgrade until 6 pm")))
        notice.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(notice.isShowing)
        assertEquals(null, AppState.serverErrorMessage)
    }

    @Test
    fun expiredSessionIsToldThenTheUserIsLoggedOutAndSentToLogin() {
        logInAsSeededCustomer(server, MOBILE)
        repository.user.token = "a token the server no longer knows"
        val reply = runBlocking { repository.getBeneficiariesList(GetBeneficiaryRequest()) }
        assertEquals(505, (reply as Result.Failure).errorCode)
        val next = awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(next))

        val notified = home(next)
        val notice = shownDialog()
        assertTrue(texts(notice).contains(app.getString(R.string.session_expire_title)))
        notice.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repository.user.token.isNullOrEmpty())

        val restarted = shadowOf(notified as Activity).nextStartedActivity ?: awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(restarted))
        val login = shadowOf(home(restarted) as Activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, className(login))
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
