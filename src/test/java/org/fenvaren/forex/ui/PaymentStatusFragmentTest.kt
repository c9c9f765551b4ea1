/*
 * Hosts PaymentStatusFragment in a bare BaseActivity subclass and checks what it shows for
 * different gateway outcomes. Each call to show builds the argument bundle the fragment reads and
 * adds the fragment over the content frame with commitNow, so its view exists on return. It then
 * hands back that view for lookups.
 */
package org.fenvaren.forex.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.fenvaren.forex.R
import org.fenvaren.forex.util.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The payment outcome page as the orders and send money flows open it after the gateway. */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusFragmentTest {
    /** A Hilt host with nothing of its own to inject, in place of the flows' activities. */
    class Host : BaseActivity() {
        override fun inject() {}
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun show(pgStatus: String, updated: Boolean): View {
        val fragment = PaymentStatusFragment()
        fragment.arguments = Bundle().apply {
            // The amount appears with a rupee sign in front and the transaction id as the
            // reference number, while pg_status and update_status decide the headline.
            putString("amount", "7500.00"); putString("transaction_id", "GW10012"); putString("pg_status", pgStatus)
            putBoolean("update_status", updated); putBoolean("is_online_payment_key", true); putString("order_id", "1001")
        }
        // commitNow runs the transaction synchronously, so requireView does not throw on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aRecordedPaymentShowsItsOrderAmountAndReferenceAndDoneLeaves() {
        val view = show("SUCCESS", true)
        assertEquals("Payment successful", text(view, R.id.tv_payment_status))
        assertEquals("Order ID: 1001", text(view, R.id.tv_order_id))
        assertEquals("₹7500.00", text(view, R.id.tv_amount_value))
        assertEquals("GW10012", text(view, R.id.tv_ref_no))
        // A recorded success hides the extra status message.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_status_message)!!.visibility)
        view.findViewById<View>(R.id.btn_done)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedCancelledAndUnrecordedOutcomesAreTold() {
        // Each show adds another fragment to the same frame, but lookups go through that
        // fragment's own view, so earlier fragments do not interfere.
        assertEquals("Payment failed", text(show("FAILED", true), R.id.tv_payment_status))
        // Cancel by user with update_status false reads as cancelled and shows the extra message,
        // while FAILED with update_status true reads as failed.
        val cancelled = show("Cancel by user", false)
        assertEquals("Payment cancelled", text(cancelled, R.id.tv_payment_status))
        assertEquals(View.VISIBLE, cancelled.findViewById<View>(R.id.tv_status_message)!!.visibility)
    }
}
