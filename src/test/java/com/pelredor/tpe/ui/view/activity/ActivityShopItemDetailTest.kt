/*
 * Opens item pages logged out, against one backend for the class, and checks what the page renders
 * for three seeded items: one with bids, one without bids and one ended. The items are opened in
 * turn in the same Launch, and each is waited on by title before its fields are read.
 */
package com.pelredor.tpe.ui.view.activity

import android.view.View
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ActivityShopItemDetailTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * J13: an auction item with bids opens with its title, price, seller and the highest bidder with the bidder's
     * rating (the page crashed when the stand-in sent a bidder without a rating); one without bids
     * shows no bidder and offers a bargain, which an item with bids doesn't.
     */
    @Test
    fun itemWithAndWithoutBidsShowsItsSellerAndHighestBidder() {
        // member = false opens the app without a signed-in member, so the page is seen as a guest.
        val launch = openApp(member = false)
        launch.start(launch.auctionItem("x1001"))
        assertTrue(launch.texts().toString(), launch.waitFor("Pokemon card Charizard holo 1996"))
        assertEquals("¥32,000", launch.text(R.id.tvCurrentPrice))
        assertEquals("tokyo_cards", launch.text(R.id.tvSellerName))
        assertEquals("k***u (rating 152)", launch.text(R.id.tvHighestBidders))
        assertEquals(View.GONE, launch.view<View>(R.id.buttonBargaining).visibility)

        launch.start(launch.auctionItem("x1003"))
        assertTrue(launch.texts().toString(), launch.waitFor("Canon AE-1 film camera with 50mm lens"))
        // The field is present but empty when no one has bid.
        assertEquals("", launch.text(R.id.tvHighestBidders))
        assertEquals("osaka_retro", launch.text(R.id.tvSellerName))
        assertEquals(View.VISIBLE, launch.view<View>(R.id.buttonBargaining).visibility)

        // An ended auction: automatic extension as the stand-in has it, listed before its end.
        launch.start(launch.auctionItem("x1004"))
        assertTrue(launch.texts().toString(), launch.waitFor("Nintendo Famicom console with two controllers"))
        assertEquals("Yes", launch.text(R.id.tvAutoExtension))
        // Compares the two shown strings as text. That orders them by time only while both share
        // one format with the largest unit first.
        assertTrue(launch.text(R.id.tvStartTime) < launch.text(R.id.tvEndTimeLocal))
    }
}
