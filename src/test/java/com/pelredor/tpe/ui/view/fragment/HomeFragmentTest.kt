/*
 * Checks the member's home after two auction items were viewed and left: browsing history lists
 * them latest first and reopens one on tap, today's bidding lists both, and the custom-category
 * Manage button shows. One backend serves the class, from up to down.
 */
package com.pelredor.tpe.ui.view.fragment

import android.view.View
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class HomeFragmentTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * J10: the member's home lists the items just viewed, latest first, under browsing history and (auctions) under
     * today's bidding; a history row opens that item again. The custom-category block shows its Manage button to a
     * member without custom categories, as it is the only way to add a first one.
     */
    @Test
    fun viewedItemsShowInBrowsingHistoryAndOpenAgain() {
        val launch = openApp()
        // The camera is viewed first and the card second, so the card is the latest view.
        listOf("x1003" to "Canon AE-1 film camera with 50mm lens", "x1001" to "Pokemon card Charizard holo 1996").forEach { (id, title) ->
            launch.start(launch.auctionItem(id))
            assertTrue(launch.waitFor(title))
            launch.back()
        }
        val camera = "Canon AE-1 film camera with 50mm lens"
        val card = "Pokemon card Charizard holo 1996"
        // Home updates after the returns, so the check polls until both titles are in the history.
        assertTrue(launch.runUntil { launch.front is MainActivity && launch.rowTexts(R.id.recyclerViewProductionLog).flatten().containsAll(listOf(camera, card)) })
        assertTrue(launch.view<View>(R.id.btnCustomCategory).isShown)
        // Each row is cut down to the two titles and rows with neither are dropped; with the card
        // viewed last this gives [[card], [camera]].
        val history = launch.rowTexts(R.id.recyclerViewProductionLog).map { row -> row.filter { it == camera || it == card } }.filter { it.isNotEmpty() }
        assertEquals(listOf(listOf(card), listOf(camera)), history)
        // Only membership is checked on the bidding list, not order.
        assertTrue(launch.rowTexts(R.id.recyclerViewBiding).flatten().containsAll(listOf(card, camera)))

        // Row 0 is the card, the latest viewed.
        launch.clickRow(R.id.recyclerViewProductionLog, 0)
        assertTrue(launch.front is ActivityShopItemDetail)
        assertTrue(launch.waitFor(card))
    }
}
