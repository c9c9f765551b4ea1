/*
 * Drives HomeActivity under Robolectric against a BackendServer and checks the dashboard's
 * per-product rates, the reload sheet after failed loads, the drawer and dashboard entries, the
 * in-app browser, branch filtering by state, the rate alert form and logout. Replies come back on
 * background threads, so each test polls its condition through await, which advances the main
 * looper until a 10 s deadline. Any check that reads list rows first forces a measure and layout
 * through laidOut, because without one a RecyclerView has no child views. Every test builds a
 * fresh HomeActivity, and the server is stopped after each test.
 */
package org.fenvaren.forex.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.belberen.cart.CurrencyListDialog
import app.device.AmountFormatter
import app.di.SingletonComponentImpl
import app.network.Result
import app.ui.hilt.FailCallbackSheetFragment
import app.repository.UserRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.fenvaren.forex.ForexApplication
import org.fenvaren.forex.R
import org.fenvaren.forex.logInAsSeededCustomer
import org.fenvaren.forex.ui.BrowserFragment
import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import java.time.Duration

/** Home (jobs 3-9, 20) from HomeActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * and stop() ends it.
     */
    private val server = BackendServer(0).apply { useForApp() }
    /**
     * Read from the application's component rather than built here, so the assertions see the user
     * record the screens themselves update.
     */
    private val repository: UserRepository =
        ((RuntimeEnvironment.getApplication() as ForexApplication).generatedComponent() as SingletonComponentImpl)
            .repositoryProvider.get()

    @After
    fun stop() {
        // Runs after every test, including failed ones, so no server outlives the test that made
        // it.
        server.stop()
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; replies come on OkHttp's threads. */
    private fun await(what: String, condition: () -> Boolean) {
        // Ten-second budget; once it is spent, assertTrue fails with the given message instead of
        // looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(what, System.currentTimeMillis() < end)
            // idleFor also runs posts delayed by up to 100 ms, so debounced or delayed UI work
            // catches up between checks; the short sleep then gives the network threads time to
            // deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // measure(0, 0) is unspecified on both axes, and the fixed 1080x1920 layout gives the list
        // bounds, so it creates views for the rows that fit.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun shownRates(activity: HomeActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_currency_list)!!
        // Both counts are needed: the adapter can hold items before any row view exists, and the
        // row reads below go through child views.
        await("rates not shown") { laidOut(list).adapter!!.itemCount > 0 && list.childCount > 0 }
        return list
    }

    /**
     * Row indexes are child indexes, which match adapter positions only while the list is
     * unscrolled.
     */
    private fun rateOfRow(list: RecyclerView, row: Int) =
        laidOut(list).getChildAt(row)!!.findViewById<TextView>(R.id.tv_charge_value)!!.text.toString()

    @Test
    fun dashboardShowsTheRatesOfTheChosenProduct() {
        val activity = home()
        val list = shownRates(activity)
        // Expected text goes through the same AmountFormatter as the screen, so the check follows
        // the view model's data rather than a fixed format.
        val first = activity.viewModel.currencies[0]
        val formatter = AmountFormatter()
        assertEquals(formatter.formatRupees(first.CURRENCY_MAX_RATE.toString()), rateOfRow(list, 0))

        // Product buttons by position: by the assertions below, the default shows the
        // currency-note rate, child 1 the card rate and child 2 the SWIFT rate, each read from the
        // same first currency.
        val products = laidOut(activity.findViewById<RecyclerView>(R.id.rv_product_types)!!)
        products.getChildAt(1)!!.findViewById<View>(R.id.btn_currency)!!.performClick()
        // The click only schedules the rebind; idling the looper applies it before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(formatter.formatRupees(first.CARD_MAX_RATE.toString()), rateOfRow(list, 0))
        products.getChildAt(2)!!.findViewById<View>(R.id.btn_currency)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(formatter.formatRupees(first.SWIFT_MAX_RATE.toString()), rateOfRow(list, 0))
    }

    @Test
    fun ratesThatFailToLoadOfferAReloadSheetThatTurningTheScreenRenewsNotCrashes() {
        // Stopped before the activity is built, so every load the dashboard starts fails.
        server.stop()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The reload sheets sit two child-fragment-manager levels below the activity's own
        // fragments, so both levels are flattened before filtering.
        fun sheets() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<FailCallbackSheetFragment>()
        await("reload sheet not shown") { sheets().isNotEmpty() }
        // recreate tears the activity down and builds a new one in the same controller, so
        // sheets() then searches the new fragment tree.
        screen.recreate()
        // The sheets the screen had close; the new dashboard's own failed loads offer new ones.
        await("old reload sheets not closed") { sheets().isNotEmpty() && sheets().all { it.listener is DashboardFragment } }
    }

    /** A shown text or hint inside the view (or the view itself). */
    private fun showsAWord(view: View): Boolean = view.isShown && when (view) {
        is TextView -> view.text.isNotBlank() || !view.hint.isNullOrBlank()
        is ViewGroup -> (0 until view.childCount).any { showsAWord(view.getChildAt(it)) }
        else -> false
    }

    /** Finding one's way from Home: the open drawer's entries and the dashboard's two entries, logged out and in. */
    @Test
    fun everyDrawerEntryAndBothDashboardEntriesShowAWordAndTakeATap() {
        // Two passes over the same server; the second logs in before building its activity, so the
        // logged-in drawer is what gets built.
        for (loggedIn in listOf(false, true)) {
            if (loggedIn) logInAsSeededCustomer(server, MOBILE)
            val activity = home()
            // The DrawerLayout is found as nav_view's parent; it is opened without animation, so
            // it is laid out as soon as the looper idles.
            val drawer = activity.findViewById<View>(R.id.nav_view)!!.parent as DrawerLayout
            drawer.openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idle()
            // Logout is offered only logged in, FAQ only logged out.
            val entries = DRAWER_ENTRIES - (if (loggedIn) R.id.nav_faq else R.id.nav_logout) + R.id.btn_buy_forex + R.id.btn_send_money
            for (id in entries) {
                val entry = activity.findViewById<View>(id)!!
                val what = activity.resources.getResourceEntryName(id) + if (loggedIn) " (logged in)" else ""
                // A non-zero size shows the entry was laid out, and hasOnClickListeners checks
                // that a tap is wired without running it and leaving the screen.
                assertTrue(what, entry.width > 0 && entry.height > 0 && entry.hasOnClickListeners())
                assertTrue(what, showsAWord(entry))
            }
        }
    }

    @Test
    fun guestBuyingForexIsAskedToLogInFirst() {
        val activity = home()
        activity.findViewById<View>(R.id.btn_buy_forex)!!.performClick()
        // The prompt appears after a round trip, so the test polls instead of asserting right
        // after the click.
        await("login prompt not shown") { activity.currentFragment is LoginHereFragment }
    }

    @Test
    fun aboutUsOpensInTheInAppBrowser() {
        val activity = home()
        activity.findViewById<View>(R.id.nav_opt_Aboutus)!!.performClick()
        await("browser not shown") { activity.currentFragment is BrowserFragment }
        val page = activity.findViewById<WebView>(R.id.web_view)!!
        // The WebView shadow records the last URL loaded, so the exact address is checked without
        // any page loading.
        assertEquals("https://portal.example:16110//Techprocess/AboutUs.html", shadowOf(page).lastLoadedUrl)
        assertEquals(activity.getString(R.string.about_us), activity.findViewById<TextView>(R.id.tv_toolbar_title)!!.text.toString())
    }

    @Test
    fun branchLocatorListsTheBranchesOfTheChosenState() {
        val activity = home()
        activity.findViewById<View>(R.id.nav_branches_list)!!.performClick()
        await("branch locator not shown") {
            activity.currentFragment is BranchLocatorFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rv_branches)!!
        await("branches not listed") { laidOut(list).adapter!!.itemCount > 0 }
        val all = list.adapter!!.itemCount
        val states = activity.viewModel.stateNames
        assertTrue(states.size > 2)

        val spinner = activity.findViewById<MaterialAutoCompleteTextView>(R.id.spin_state)!!
        // The list listener is called directly with position 1, as a pick of the second state
        // would call it.
        spinner.onItemClickListener!!.onItemClick(null, null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as BranchLocatorFragment
        val shown = laidOut(list).adapter!!.itemCount
        // The shown count must equal the branches whose State matches the chosen name, and the
        // next line requires it to be between 1 and all minus one, so the filter really narrows
        // the list.
        assertEquals(fragment.branches.count { it.State == states[1] }, shown)
        assertTrue(shown in 1 until all)
        assertTrue(fragment.filteredBranches.all { it.State == states[1] })
    }

    @Test
    fun rateAlertIsSentBySmsForTheCurrencyPickedOnTheScreen() {
        val activity = home()
        val rates = shownRates(activity)
        rates.getChildAt(0)!!.performClick()
        await("rate alert not shown") { activity.currentFragment is SetAlertFragment }
        val fragment = activity.currentFragment as SetAlertFragment
        val model = fragment.homeViewModel
        // No rate typed yet: the button refuses, as it does once a typed rate is cleared.
        val setAlert = activity.findViewById<View>(R.id.btn_set_alert)!!
        // The button is checked before any input, so a form that starts enabled fails here.
        assertFalse(setAlert.isEnabled)

        // Another currency from the screen's picker.
        activity.findViewById<View>(R.id.cardCurrency)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The currency picker is a child fragment of the alert screen, and exactly one is
        // expected.
        val picker = fragment.childFragmentManager.fragments.single { it is CurrencyListDialog }
        val pound = model.currencyListForAlertPage.indexOfFirst { it.CURRENCY_CODE == "GBP" }
        // Pound must be present at an index other than 0, and not already chosen, so picking it
        // visibly changes the header.
        assertTrue(pound > 0 && model.saveTransactionCurrency.CURRENCY_CODE != "GBP")
        laidOut(picker.requireView().findViewById(R.id.rv_currency_list)!!).getChildAt(pound)!!.performClick()
        // 600 ms of looper time lets delayed work after the pick, such as the picker closing, run
        // before the header is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("GBP" + activity.getString(R.string.inr_key), activity.findViewById<TextView>(R.id.tv_currency_country)!!.text.toString())

        // A rate typed and cleared does not stay in the alert: a mobile alone leaves Set Alert refused.
        val rate = activity.findViewById<TextView>(R.id.et_preferred_rate)!!
        // The rate is set and then emptied to check that clearing removes it from the alert, not
        // just from the field.
        rate.text = "90"
        rate.text = ""
        activity.findViewById<TextView>(R.id.et_mobile_number)!!.text = "9876501234"
        assertFalse(setAlert.isEnabled)
        // Setting the rate with the mobile already present turns the button on, so the button's
        // state follows each text change.
        rate.text = "95.5"
        assertTrue(setAlert.isEnabled)
        setAlert.performClick()

        await("alert not saved") { model.rateAlertSaveLiveData.value is Result.Success }
        // The reply is a list; its first element carries the outcome name and the SMS text checked
        // below.
        val reply = (model.rateAlertSaveLiveData.value as Result.Success).value[0]
        assertEquals("Success", reply.Name)
        assertTrue(reply.SMS, reply.SMS!!.contains("when GBP reaches Rs. 95.5"))
        assertTrue(reply.SMS, reply.SMS!!.contains("SMS to 9876501234"))

        // Back on Home, the next alert starts without the rate saved above: a contact alone leaves Set Alert refused.
        activity.onBackPressedDispatcher.onBackPressed()
        // Polls until the alert screen is gone, because back navigation completes on the looper.
        await("home not shown") { activity.currentFragment !is SetAlertFragment }
        // Row 1 is a different currency from the first alert, so that alert's typed values cannot
        // carry over through the same currency.
        shownRates(activity).getChildAt(1)!!.performClick()
        await("second rate alert not shown") { activity.currentFragment is SetAlertFragment }
        activity.findViewById<TextView>(R.id.et_mobile_number)!!.text = "9876501234"
        assertFalse(activity.findViewById<View>(R.id.btn_set_alert)!!.isEnabled)
    }

    @Test
    fun logOutFromTheToolbarForgetsTheUserAndRestartsHome() {
        // Logging in before the activity is built makes the screen start in the logged-in state.
        logInAsSeededCustomer(server, MOBILE)
        val activity = home()
        assertTrue(activity.viewModel.isLoggedIn())
        // The config's IMAGE_URL is kept as the address the document screens load uploads from.
        await("image prefix not stored") { repository.user.prefix_ImageUrl == server.baseUrl() + "Uploads/" }
        activity.findViewById<View>(R.id.ll_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The logout confirmation is the latest dialog shown, and its positive button confirms it.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(repository.user.token.isNullOrEmpty())
        // The shadow records the intent the activity started, so the restart is checked by the
        // class it names.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    private companion object {
        const val MOBILE = "9876543210"
        /**
         * Every entry that can appear in the drawer; the drawer test removes whichever of FAQ and
         * logout is hidden for the current login state.
         */
        val DRAWER_ENTRIES = listOf(R.id.ll_nav_my_orders, R.id.ll_nav_profile_header, R.id.nav_ll_saved_address_list,
            R.id.nav_travellers, R.id.nav_ll_beneficiaries, R.id.nav_set_alert, R.id.nav_branches_list, R.id.nav_branch_locator_list,
            R.id.nav_opt_Aboutus, R.id.nav_cancellationPolicy, R.id.nav_privacyPolicy, R.id.nav_termsAndConditions, R.id.nav_disclaimer,
            R.id.nav_faq, R.id.nav_logout)
    }
}
