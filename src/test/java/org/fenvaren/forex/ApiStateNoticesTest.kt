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
import org.fenvaren.forex.ui.splash.SplashActivity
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
 * The backend's global states (jobs 2, 59, 60): a reply that ends the session or announces maintenance,
 * or a version check that requires the update, brings HomeActivity back through
 * ForexApplication.onApiStateChanged, and Home shows the notice: a new Home in onCreate, the open one
 * when Android hands it the intent (onNewIntent, then onResume).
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
        AppState.isUpdateRequired = false
        AppState.updateMessage = null
        AppState.isUpdateDialogShown = false
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs the main looper until the application has started an activity; replies come on OkHttp's threads. */
    private fun awaitStarted(): Intent {
        var started: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Runs the main looper (and its delayed posts) until the condition holds. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("not reached in time", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun home(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    /** The latest notice sheet shown; the dashboard's own failure sheet for a 503 may come after it. */
    private fun shownDialog(): MaterialDialog {
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last()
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
    fun expiredSessionIsToldOnTheOpenHomeThenTheUserIsLoggedOutAndSentToLogin() {
        logInAsSeededCustomer(server, MOBILE)
        val open = Robolectric.buildActivity(HomeActivity::class.java).setup()
        repository.user.token = "a token the server no longer knows"
        val reply = runBlocking { repository.getBeneficiariesList(GetBeneficiaryRequest()) }
        assertEquals(505, (reply as Result.Failure).errorCode)
        val next = awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(next))

        // Single top: Android hands the intent to the Home that is open.
        open.pause().newIntent(next).resume()
        val notified = open.get()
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

    @Test
    fun raisedVersionsAskTheHomeTheUserComesBackToForTheUpdate() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val start = awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(start))
        val open = Robolectric.buildActivity(HomeActivity::class.java, start).setup()
        val versions = open.get().viewModel.appVersionLiveData

        // Still supported: the splash would let the user skip the update, so Home goes on.
        server.appVersion("2.3", "2.2")
        open.pause().stop().restart().resume()
        await { versions.value is Result.Success }
        assertFalse(AppState.isUpdateRequired)

        server.appVersion("2.4", "2.3")
        open.pause().stop().restart().resume()
        val next = awaitStarted()
        assertEquals(HomeActivity::class.java.name, className(next))
        assertTrue(AppState.isUpdateRequired)
        open.pause().newIntent(next).resume()
        val sheet = shownDialog()
        assertTrue(texts(sheet).containsAll(listOf(app.getString(R.string.app_update_title), app.getString(R.string.update_available_msg))))
    }

    private companion object {
        const val MOBILE = "9876543210"
    }
}
