/*
 * Covers the order form of won auction x1004, from the Bids tab's won list through payment, with a
 * new backend for each test. setUp loads the app config and signs in; tearDown stops the backend.
 * openFromWonList finds x1004's row, checks that the row offers the wanted action, taps it and
 * waits until the pay button is enabled. payByValueCard reads the payable amount, pays and waits
 * for the Contacting seller list. Tests compare balance() before and after, so any charge beyond
 * the amount shown makes them fail.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.balance
import com.pelredor.tpe.data.source.remote.entity.CreateBindingOrderEntity
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.openApp
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.net.URL

/**
 * J18: the commission order of a won auction and its first payment. Each test has a fresh stand-in: the seed gives
 * the demo member one won auction (x1004) waiting for its order form, and each test fills it in.
 */
@RunWith(HostRunner::class)
class CreateBidingOrderDetailTest {
    /**
     * Called without a step length, so the backend's default timing applies.
     */
    private val backend = serve()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        loadAppConfig()
        signIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** The Bids tab's "won, fill in the order form" list, then the row of x1004 with the action [button] shows. */
    private fun openFromWonList(button: String): Launch {
        val launch = Launch(Intent(app, ActivityCreateShipOrder::class.java))
        assertTrue(launch.runUntil { launch.rows(R.id.rvList) > 0 })
        // If no row names x1004 the index is -1 and the next line throws, failing the test.
        val row = launch.rowTexts(R.id.rvList).indexOfFirst { app.getString(R.string.aucorder_id, "x1004") in it }
        assertTrue(button in launch.rowTexts(R.id.rvList)[row])
        launch.clickInRow(R.id.rvList, row, R.id.btnCreateShipOrder)
        // The pay button turns on only once the form has loaded, which marks it ready for the
        // clicks that follow.
        assertTrue(launch.runUntil { launch.view<View>(R.id.btnValueCardPay).isEnabled })
        return launch
    }

    /** Pay from the account balance, confirmed in the dialog; returns the payable amount the form showed. */
    private fun payByValueCard(launch: Launch): Int {
        // Removes thousands separators: "1,234" becomes 1234.
        val shown = launch.text(R.id.tvCanPayPayable).replace(",", "").toInt()
        launch.click(R.id.btnValueCardPay)
        launch.clickText(app.getString(R.string.create_ship_order_confirm_pay))
        // A successful payment lands on the Contacting seller list; the wait also needs a row
        // there.
        assertTrue(launch.runUntil { launch.front is ActivityContactSeller && launch.rows(R.id.rvList) > 0 })
        return shown
    }

    /**
     * J18: won list -> "fill in the order form" on x1004 -> the form (air via Taipei, account balance) -> Pay. The
     * order is paid: Contacting seller lists x1004, and the balance fell by the amount the form showed.
     */
    @Test
    fun wonAuctionOrderIsCreatedAndPaidFromTheBalance() {
        val before = balance()
        val launch = openFromWonList(app.getString(R.string.createshiporder))
        assertEquals(app.getString(R.string.aucorder_id, "x1004"), launch.text(R.id.textViewAucorderId))
        // A new form hides the action buttons, which show only on a form that is waiting for
        // payment.
        assertFalse(launch.view<View>(R.id.llActionLayout).isShown)
        val shown = payByValueCard(launch)

        assertTrue(app.getString(R.string.aucorder_id, "x1004") in launch.rowTexts(R.id.rvList)[0])
        // For example, a balance of 50000 and a shown amount of 3200 must leave exactly 46800.
        assertEquals(before - shown, balance())
    }

    /**
     * J18: special services chosen on the form are not added to the first payment; the balance falls
     * by exactly the payable amount that the form showed.
     */
    @Test
    fun specialServicesDoNotChangeWhatTheFirstPaymentCharges() {
        val before = balance()
        val launch = openFromWonList(app.getString(R.string.createshiporder))
        // Opens the services picker, takes its first two rows, confirms and closes the OK dialog.
        launch.click(R.id.rvService)
        launch.clickRow(R.id.recyclerView, 0)
        launch.clickRow(R.id.recyclerView, 1)
        launch.click(R.id.buttonConfirm)
        launch.clickText(app.getString(R.string.common_str_ok))
        assertTrue(launch.runUntil { launch.front is CreateBidingOrderDetailActivity })
        // The summary must read two chosen services before paying.
        assertEquals(app.getString(R.string.create_purchasing_agent_order_special_service, "2"), launch.text(R.id.tvCaseChoose))
        val shown = payByValueCard(launch)

        assertEquals(before - shown, balance())
    }

    /**
     * J18 retry payment and J19 "Ship as is": the screens send the order's packing id ("P...").
     * An AFTEE payment of x1004 is declined; the won list offers "Pay again"; on the waiting-payment form "Ship as
     * is" is applied and the order is paid from the balance; its detail then cancels "Ship as is". The Bids tab's
     * "Won" counts the order that can be paid again.
     */
    @Test
    fun retryPaymentAndShipAsIsFindTheOrderByItsPackingId() {
        // Made with AFTEE payment, so the entity carries an AFTEE block; !! fails the test if it
        // does not.
        val created = CreateBindingOrderEntity(orderWonAuction(shipToLocal = "2", payment = PaymentType.AFTEE))
        URL(created.aftee!!.appUrl + "&result=2").readText()   // the member declines on the AFTEE page
        val tab = openApp()
        tab.click(R.id.menuItemBiding)
        // Waits for the Won count to reach "1" once the tab has loaded.
        assertTrue(tab.runUntil { tab.text(R.id.tvCreateShipOrder) == "1" })   // the Bids tab's "Won" counts it

        // A declined AFTEE order's row offers this button instead of the order form.
        val launch = openFromWonList(app.getString(R.string.purchasing_agent_order_by_payment_declined_for_aftee))
        assertTrue(launch.front is CreateBidingOrderDetailOnWaitingPaymentActivity)
        launch.click(R.id.buttonDirectlyPack)
        launch.clickText(app.getString(R.string.common_apply))
        // The button's label turns to "cancel" only after the apply has been accepted.
        assertTrue(launch.runUntil { launch.text(R.id.buttonDirectlyPack) == app.getString(R.string.ship_order_cancel_directly_pack) })
        payByValueCard(launch)

        // After payment the Contacting seller list is in front; row 0 opens that order's detail.
        launch.clickInRow(R.id.rvList, 0, R.id.rlContainer)
        assertTrue(launch.runUntil { launch.front is AuctionDetailOrderActivity && launch.text(R.id.buttonDirectlyPack).isNotEmpty() })
        assertEquals(app.getString(R.string.ship_order_cancel_directly_pack), launch.text(R.id.buttonDirectlyPack))
        launch.click(R.id.buttonDirectlyPack)
        launch.clickText(app.getString(R.string.str_confirm))
        // Cancelling turns the label back to "apply".
        assertTrue(launch.runUntil { launch.text(R.id.buttonDirectlyPack) == app.getString(R.string.ship_order_apply_directly_pack) })
    }

    /** J18: the order form of x1004, recreated as on rotation, shows the auction again. */
    @Test
    fun orderFormShowsTheAuctionAfterRecreation() {
        val launch = openFromWonList(app.getString(R.string.createshiporder))
        val id = app.getString(R.string.aucorder_id, "x1004")
        assertTrue(launch.runUntil { launch.text(R.id.textViewAucorderId) == id })
        // Destroys the activity and makes it again, as rotation does; the auction id must come
        // back after the reload.
        launch.recreate()
        assertTrue(launch.runUntil { launch.text(R.id.textViewAucorderId) == id })
    }
}
