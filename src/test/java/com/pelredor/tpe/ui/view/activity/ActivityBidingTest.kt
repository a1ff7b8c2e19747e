/*
 * Runs the bidding flow end to end through the app's UI with the Launch helper, against a fresh
 * backend for each test whose clock moves 2 s a step. Each test opens the app, goes to an item
 * page with item() and drives ActivityBiding by view ids through bid(). Outcomes are checked in
 * screen text, dialogs and toasts, and in the backend's store, which is always read or written
 * inside synchronized(backend.store).
 */
package com.pelredor.tpe.ui.view.activity

import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class ActivityBidingTest {
    /** A fresh store for each test, on a stand-in clock of 2 s a step: x1006's auction (0.2 h) ends 24 s after it. */
    private val backend = serve(stepMillis = 2000)

    @After
    fun down() = backend.stop()

    /**
     * Waiting for the title matters because later steps click views of the item page, which are
     * usable only once its data has loaded.
     */
    private fun Launch.item(id: String, title: String) {
        start(auctionItem(id))
        assertTrue(waitFor(title))
    }

    /** Item page -> Bid -> [price] with bid type [type] (the "bid now" or "last-minute" tab) -> Confirm. */
    private fun Launch.bid(price: String, type: Int = R.id.tvBidingTypeRightNow) {
        click(R.id.btnBid)
        // The following clicks target ActivityBiding's views, so it must be the front screen.
        assertTrue(front is ActivityBiding)
        click(type)
        type(R.id.etMyBiding, price)
        click(R.id.btnBidingConfirm)
    }

    /**
     * Reads strings from the app's resources, so the asserts follow the app's own wording.
     */
    private fun Launch.string(id: Int) = application.getString(id)

    /** J14: a bid above the rival's maximum on x1006 is placed, and when the auction ends on the stand-in's clock the member has won it. */
    @Test
    fun bidAboveTheRivalWinsWhenTheAuctionEnds() {
        val launch = openApp()
        launch.item("x1006", "Pokemon card Pikachu promo 1998")
        launch.bid("2000")
        // Passing texts() as the message shows what was on screen if the wait times out.
        assertTrue(launch.texts().toString(), launch.waitFor(launch.string(R.string.biding_successful)))
        launch.clickText("OK")
        assertTrue(launch.front is ActivityShopItemDetail)
        assertTrue(launch.texts().toString(), launch.waitFor("Highest bidder"))

        // The auction's end is read from the backend's record in epoch milliseconds, the same
        // scale as the wall clock it is compared with.
        val end = synchronized(backend.store) { backend.store.find("items", "x1006")!!.getLong("end") }
        // The 30 s cap leaves room over x1006's 24 s end plus the 500 ms margin.
        launch.runUntil(30_000) { System.currentTimeMillis() > end + 500 }
        // Leaving and reopening the item makes the page load it again, so the won state comes from
        // a new request.
        launch.back()
        launch.item("x1006", "Pokemon card Pikachu promo 1998")
        assertTrue(launch.texts().toString(), launch.waitFor("Won, order form to fill in"))
    }

    /**
     * J14, the bid rules: a bid under the minimum is refused with the stand-in's reason; a bid over the buy-now
     * price offers buy now instead, and buy now (bid type 4 after the app's own confirm) buys it.
     */
    @Test
    fun lowBidIsRefusedAndABidOverBuyNowBuysIt() {
        val launch = openApp()
        launch.item("x1001", "Pokemon card Charizard holo 1996")
        // The minimum quoted in the expected message comes from the backend, so this checks that
        // its reason is shown as sent.
        launch.bid("100")
        assertTrue(launch.texts().toString(), launch.waitFor("Your bid must be at least 32500 yen"))
        assertTrue(launch.texts().contains(launch.string(R.string.biding_failed)))
        launch.clickText("OK")

        // 90000 is over x1001's buy-now price of 80000, so instead of placing a bid the screen
        // offers buy now.
        launch.bid("90000")
        assertTrue(launch.texts().contains(launch.string(R.string.overprice_title)))
        launch.clickText(launch.string(R.string.goto_bidorbuy))
        launch.click(R.id.btnBidOrBuy)
        assertTrue(launch.texts().contains(launch.string(R.string.buy_now_confirm_msg)))
        launch.clickText(launch.string(R.string.common_str_ok))
        assertTrue(launch.texts().toString(), launch.waitFor(launch.string(R.string.buy_successful)))
        launch.clickText("OK")
        assertTrue(launch.texts().toString(), launch.waitFor("Won, order form to fill in"))
    }

    /** J14: buying x1001 (80000 yen, 10 % tax) shows the tax for the quantity typed, also back at 1. */
    @Test
    fun buyNowTaxFollowsTheQuantity() {
        // Set before the app opens, so the buy-now screen loads an item with a quantity of 2.
        synchronized(backend.store) { backend.store.find("items", "x1001")!!.put("quantity", 2) }
        val launch = openApp()
        launch.item("x1001", "Pokemon card Charizard holo 1996")
        launch.click(R.id.btnBuyNow)
        assertTrue(launch.front is ActivityBiding)
        launch.type(R.id.etQuantity, "2")
        // Tax is 10 % of 80000 per unit: 2 gives 16000 and 1 gives 8000, shown with the yen sign
        // and a thousands separator.
        assertEquals("¥16,000", launch.text(R.id.textViewTaxPrice))
        launch.type(R.id.etQuantity, "1")
        assertEquals("¥8,000", launch.text(R.id.textViewTaxPrice))
    }

    /** J14: a last-minute bid waits to be placed; the bid screen then offers Cancel, which withdraws it. */
    @Test
    fun waitingBidIsCancelled() {
        val launch = openApp()
        launch.item("x1003", "Canon AE-1 film camera with 50mm lens")
        // The last-minute tab makes the bid wait instead of being placed at once.
        launch.bid("16000", R.id.tvBidingTypeLastBiding)
        assertTrue(launch.texts().toString(), launch.waitFor(launch.string(R.string.last_biding_successful_title)))
        launch.clickText("OK")
        assertTrue(launch.waitFor("Waiting to bid"))

        // With a waiting bid, Bid opens the bid screen offering Cancel. Cancelling closes it, back
        // to the item page.
        launch.click(R.id.btnBid)
        launch.click(R.id.btnBidingCancel)
        assertEquals(launch.string(R.string.success_cancelauctionprice), ShadowToast.getTextOfLatestToast())
        assertTrue(launch.front is ActivityShopItemDetail)
        // No auction order of M1 still names x1003, so the cancel reached the backend.
        assertTrue(synchronized(backend.store) { backend.store.mine("aucorders", "M1").none { it.getString("item") == "x1003" } })
    }
}
