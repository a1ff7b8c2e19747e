/*
 * Tests the bargaining screen reached from an item page, against one backend shared by the class.
 * Offers are read back from M1's questions records that carry an amount, so each test checks what
 * the server stored as well as what the screen showed.
 */
package com.pelredor.tpe.ui.view.activity

import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class AuctionBargainingActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * Only records with an amount count as offers. Reads happen under the store's lock.
     */
    private fun offers() = synchronized(backend.store) { backend.store.mine("questions", "M1").filter { it.has("amount") }.map { it.getInt("amount") } }

    /** Item page of x1003 (no bids, buy now ¥19,800) -> Bargain: the offer starts at 80 % of the buy-now price. */
    private fun Launch.bargain() {
        start(auctionItem("x1003"))
        assertTrue(waitFor("Canon AE-1 film camera with 50mm lens"))
        click(R.id.buttonBargaining)
        assertTrue(front is AuctionBargainingActivity)
        // 80 % of 19,800 is 15,840. The field is filled once the item's price has loaded, so the
        // test waits for that value.
        assertTrue(runUntil { text(R.id.editTextBargain) == "15840" })
    }

    /** J16: an offer of 14,000 on an item without bids is sent and the dialog gives the offers left. */
    @Test
    fun offerIsSentAndTheOffersLeftShow() {
        val launch = openApp()
        launch.bargain()
        launch.type(R.id.editTextBargain, "14000")
        launch.click(R.id.buttonConfirm)
        assertTrue(launch.texts().toString(), launch.waitFor("You can ask 2 more questions."))
        // Because the backend is shared, this exact list holds only while no other test stores an
        // offer. The refused offer in the other test stores nothing.
        assertEquals(listOf(14000), offers())
        launch.clickText("OK")
        assertTrue(launch.front is ActivityShopItemDetail)
    }

    /** J16: an offer under 80 % of the current price is refused with the stand-in's reason, and the screen stays. */
    @Test
    fun lowOfferIsRefused() {
        val launch = openApp()
        // Taken before the attempt, since the shared store may already hold offers from the other
        // test.
        val before = offers()
        launch.bargain()
        launch.type(R.id.editTextBargain, "5000")
        launch.click(R.id.buttonConfirm)
        // The refusal arrives as a toast carrying the backend's message, and the screen stays open
        // for another try.
        assertEquals("Offers start at 80% of the current price", ShadowToast.getTextOfLatestToast())
        assertTrue(launch.front is AuctionBargainingActivity)
        assertEquals(before, offers())
    }
}
