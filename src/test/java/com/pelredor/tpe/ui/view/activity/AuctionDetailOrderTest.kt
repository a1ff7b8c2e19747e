package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CreateBindingOrderEntity
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J19: a paid won auction moves through contacting the seller, paid overseas and seller shipped. */
@RunWith(HostRunner::class)
class AuctionDetailOrderTest {
    companion object {
        /** The sellers take one step each 5 s here, so the order moves on while the test watches. */
        private const val STEP = 5_000L
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve(STEP) }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The localized label of auction x1004, used to pick out that order's row in each list.
     */
    private val item = app.getString(R.string.aucorder_id, "x1004")

    /** The Bids tab's list [screen]; it shows x1004 in its first row. */
    private fun openList(screen: Class<*>): Launch {
        val list = Launch(Intent(app, screen))
        // Waits within runUntil's default limit for the list to load, then requires x1004 in row
        // 0; any other order listed first would fail here.
        assertTrue(list.runUntil { list.rows(R.id.rvList) > 0 })
        assertTrue(item in list.rowTexts(R.id.rvList)[0])
        return list
    }

    /**
     * J19: the seed's won auction x1004 is paid (air via Taipei, account balance). Contacting seller lists it and its
     * detail shows the order's number and transport; one step later Paid overseas lists it; after the seller ships,
     * Seller shipped lists it and the detail shows the seller's tracking number.
     */
    @Test
    fun paidWonAuctionIsTrackedUntilTheSellerShips() {
        loadAppConfig()
        signIn()
        // Taken before the order is created; both later deadlines are offsets from this instant
        // plus a 1000 ms margin.
        val paidAt = System.currentTimeMillis()
        // Wraps the data orderWonAuction returns, so that aucShipOrderPackingId can be compared
        // with the detail screen below.
        val created = CreateBindingOrderEntity(orderWonAuction(shipToLocal = "2"))

        val contact = openList(ActivityContactSeller::class.java)
        assertFalse(app.getString(R.string.common_no_data) in contact.texts())
        contact.clickInRow(R.id.rvList, 0, R.id.rlContainer)
        // The detail loads its data after it opens, so the wait needs both the new front activity
        // and a filled order number.
        assertTrue(contact.runUntil { contact.front is AuctionDetailOrderActivity && contact.text(R.id.tvShipOrderNum).isNotEmpty() })
        assertEquals(app.getString(R.string.value_order_id).format(created.aucShipOrderPackingId), contact.text(R.id.tvShipOrderNum))
        assertTrue("Air via Taipei" in contact.texts())

        // Runs the looper until paidAt + 5000 + 1000 = 6 s, after one seller step; the limit of 2
        // * STEP = 10 s stops the wait if the clock stalls.
        contact.runUntil(2 * STEP) { System.currentTimeMillis() >= paidAt + STEP + 1000 }
        val paid = openList(ActivityOverseaPaid::class.java)
        // The Bids tab's "Contacting the seller" badge counts that list's rows: none once the order is paid overseas.
        val tab = Launch(Intent(app, MainActivity::class.java)).apply { click(R.id.menuItemBiding) }
        // Both halves must hold: the Lost button reads "Lost (0)" once the tab has loaded, and
        // only then is the hidden badge read.
        assertTrue(tab.runUntil { tab.text(R.id.btnLoseBiding) == "Lost (0)" } && !tab.view<View>(R.id.tvSellerContacted).isShown)

        // Two seller steps plus the margin: 11 s after paidAt, with the seller having shipped by
        // then.
        paid.runUntil(2 * STEP) { System.currentTimeMillis() >= paidAt + 2 * STEP + 1000 }
        val shipped = openList(ActivitySellerDelivered::class.java)
        shipped.clickInRow(R.id.rvList, 0, R.id.rlContainer)
        assertTrue(shipped.runUntil { shipped.front is AuctionDetailOrderActivity && shipped.rows(R.id.recyclerViewTransportTrackingOnSellerByNumber) > 0 })
        // single() fails the test unless the store holds exactly one ship order; its id, prefixed
        // with "JP", is the tracking number the detail must show.
        val shipId = backend.store.table("shipOrders").single().getString("id")
        assertTrue("JP$shipId" in shipped.rowTexts(R.id.recyclerViewTransportTrackingOnSellerByNumber)[0])
    }
}
