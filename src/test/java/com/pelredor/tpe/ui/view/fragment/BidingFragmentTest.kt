/*
 * Tests the member's Bids tab and the lists it opens, against a backend that each test instance
 * starts and stops, with a clock of 1.5 s a step. Bids are placed through the repository after
 * openApp has started the app. The tab and the lists are then polled until they show the server's
 * counts and rows. The second test also reads item end times from the store to check the
 * countdown. It then waits out a short auction to see it in the Lost list.
 */
package com.pelredor.tpe.ui.view.fragment

import backend.local
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.activity.ActivityBidingAll
import com.pelredor.tpe.ui.view.activity.ActivityBidingLose
import com.pelredor.tpe.ui.view.activity.ActivityBidingOverPriced
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.abs

@RunWith(HostRunner::class)
class BidingFragmentTest {
    /** A fresh store for each test, on a stand-in clock of 1.5 s a step: x1006 (0.2 h) ends 18 s after it, x1002 (2 h) in 3 minutes. */
    private val backend = serve(stepMillis = 1500)

    @After
    fun down() = backend.stop()

    /** The member's bid, placed through the app's own call as the bid screen places it. */
    private fun bid(itemId: String, price: String, type: String = "1") =
        await { ServerApiRepositoryImpl().placeAuctionPrice(AuthInfo.id, itemId, type, price, "1", PlatformType.YAHOO_AUCTION_JP, false, it) }

    /**
     * Reads an item's end time in epoch milliseconds, holding the store's lock while it reads.
     */
    private fun end(itemId: String) = synchronized(backend.store) { backend.store.find("items", itemId)!!.getLong("end") }

    /** J17: three bids in three states: the Bids tab counts them (all, waiting, outbid, highest) and the outbid list shows the outbid one. */
    @Test
    fun tabCountsTheBidsByStateAndListsTheOutbidOne() {
        val launch = openApp()
        bid("x1001", "35000")
        bid("x1002", "6000")
        // x1003 is bid with type "2", unlike the other two.
        bid("x1003", "16000", type = "2")
        launch.click(R.id.menuItemBiding)
        assertTrue(launch.runUntil { launch.text(R.id.tvCountAll) == "3" })
        // One bid each is waiting, outbid and highest, three in all.
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvCountWaitBiding, R.id.tvOverBiding, R.id.tvGreatestBiding).map { launch.text(it) })

        launch.click(R.id.imgOverBiding)
        assertTrue(launch.front is ActivityBidingOverPriced)
        // Keeps only each row's Item ID text, so the outbid list must hold exactly one row, for
        // x1001.
        assertTrue(launch.runUntil { launch.rowTexts(R.id.rvList).map { it.filter { text -> text.startsWith("Item ID:") } } == listOf(listOf("Item ID: x1001")) })
    }

    /**
     * J17, the end times the lists read: the list of all bids counts down to the item's end time
     * (not to midnight), and an auction that ended while outbid shows in the Lost list with its end date and time.
     */
    @Test
    fun listsCountDownToTheEndAndAnEndedAuctionIsLost() {
        val launch = openApp()
        bid("x1002", "6000")
        bid("x1006", "1500")
        launch.click(R.id.menuItemBiding)
        launch.click(R.id.imgGavelAll)
        assertTrue(launch.front is ActivityBidingAll)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.rvList).size == 2 })
        val row = launch.rowTexts(R.id.rvList).first { "Item ID: x1002" in it }
        // Takes the row's first H:MM:SS text, e.g. "0:02:58" gives 0, 2 and 58.
        val (h, m, s) = row.first { it.matches(Regex("\\d+:\\d\\d:\\d\\d")) }.split(":").map { it.toLong() }
        val left = (end("x1002") - System.currentTimeMillis()) / 1000
        // Must be within 3 s of the seconds left: "0:02:58" is 178 s and passes against 180 s
        // left, while a countdown to midnight would be far off.
        assertTrue("countdown ${h}:$m:$s, $left s left", abs(h * 3600 + m * 60 + s - left) <= 3)

        // Waits up to 30 s, until 500 ms past x1006's end, which falls about 18 s after it starts.
        launch.runUntil(30_000) { System.currentTimeMillis() > end("x1006") + 500 }
        // Goes back from the all list to the Bids tab, whose Lost button must now count x1006.
        launch.front.onBackPressed()
        assertTrue(launch.runUntil { launch.text(R.id.btnLoseBiding) == "Lost (1)" })
        launch.click(R.id.btnLoseBiding)
        assertTrue(launch.front is ActivityBidingLose)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.rvList).flatten().contains("Item ID: x1006") })
        // The Lost row shows the end time in local time, in this pattern.
        assertTrue(launch.rowTexts(R.id.rvList).flatten().contains("Ended: " + local(end("x1006"), "yyyy/MM/dd HH:mm:ss")))
    }
}
