/*
 * Checks favouriting and blocking a seller from an auction item's page, and what the Favorites
 * sellers page and the item's purchase buttons show afterwards. One backend serves the whole
 * class, started in up and stopped in down, so both tests share its store and the favourite seller
 * added by one stays there. The item helper opens a page and holds the test until both seller
 * controls show their default drawables. The store is read while holding its monitor, in blacklist
 * and in the favourite check.
 */
package com.pelredor.tpe.ui.view.fragment

import android.view.View
import android.widget.ImageView
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class FavoriteSellerFragmentTest {
    companion object {
        /**
         * Set in up before any test runs, so every test sees the same backend.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * Member M1's blacklist records as id and memo pairs; the blocking test expects one pair after
     * sending and none after continue trading.
     */
    private fun blacklist() = synchronized(backend.store) { backend.store.mine("blacklist", "M1").map { it.getString("id") to it.getString("memo") } }

    /** The item page, once it shows whether its seller is a favourite and blocked (the two controls take no tap before). */
    private fun Launch.item(id: String, title: String) {
        start(auctionItem(id))
        assertTrue(waitFor(title))
        // Robolectric's shadow records the resource a drawable was created from, so this compares
        // resource ids, not pixels.
        fun shows(view: Int, drawable: Int) = shadowOf(view<ImageView>(view).drawable).createdFromResId == drawable
        assertTrue(runUntil { shows(R.id.imageViewFavorite, R.drawable.tdgb_liked_default) && shows(R.id.imageViewBlackList, R.drawable.blacklist_default) })
    }

    /**
     * J27: the seller of an auction item (tokyo_cards) favourited from its page shows under Favorites -> Sellers,
     * and that row opens the seller's shop with the seller's items.
     */
    @Test
    fun favouriteSellerIsListedAndOpensTheShop() {
        val launch = openApp()
        launch.item("x1001", "Pokemon card Charizard holo 1996")
        launch.click(R.id.viewFavorite)
        // The snackbar that says so is gone within seconds, so the favourite is read where the app stored it.
        assertTrue(launch.runUntil { synchronized(backend.store) { backend.store.mine("favSellers", "M1").any { it.getString("id") == "tokyo_cards" } } })
        launch.back()

        launch.click(R.id.menuItemFavorite)
        launch.tab(2)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.recyclerView).flatten().contains("tokyo_cards") })
        // The row is chosen by its texts rather than by position, so other favourite sellers in
        // the list do not shift the tap.
        launch.clickRow(R.id.recyclerView, launch.rowTexts(R.id.recyclerView).indexOfFirst { "tokyo_cards" in it })
        // Checked right after the tap, with no polling.
        assertTrue(launch.front is ItemsBySellerActivity)
        // The seller's shop must list three of that seller's items, x1001's title among them.
        assertTrue(launch.runUntil { launch.rowTexts(R.id.recyclerView).flatten().containsAll(listOf("Pokemon card Charizard holo 1996", "Pokemon card Pikachu promo 1998", "Olympus Pen EE-3 half-frame camera")) })
    }

    /**
     * J27, the blacklist: blocking the seller of x1003 with a memo swaps the item's bid and buy buttons for the
     * blocked-seller button; that button reminds of the memo and "continue trading" unblocks the seller.
     */
    @Test
    fun blockedSellerIsRemindedAndContinueTradingUnblocks() {
        val launch = openApp()
        launch.item("x1003", "Canon AE-1 film camera with 50mm lens")
        // The blacklist control leads to a memo field; sending stores the seller with that memo.
        launch.click(R.id.viewBlackList)
        launch.type(R.id.editTextMemo, "Ships slowly")
        launch.click(R.id.buttonSend)
        // Read straight after the send, without polling: x1003's seller paired with the memo
        // typed.
        assertEquals(listOf("osaka_retro" to "Ships slowly"), blacklist())
        fun shown(id: Int) = launch.view<View>(id).visibility == View.VISIBLE
        // While the seller is blocked, btnUnable is visible and the normal purchase buttons are
        // not.
        assertTrue(launch.runUntil { shown(R.id.btnUnable) && !shown(R.id.viewNormalPurchase) })

        launch.click(R.id.btnUnable)
        assertTrue(launch.texts().toString(), launch.texts().contains("Reason for blocking: Ships slowly"))
        launch.click(R.id.buttonContinueTrading)
        // Continue trading must empty the blacklist and swap the buttons back; this is polled, as
        // the page updates after the call.
        assertTrue(launch.runUntil { blacklist().isEmpty() && shown(R.id.viewNormalPurchase) && !shown(R.id.btnUnable) })
    }
}
