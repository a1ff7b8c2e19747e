/*
 * Runs the app on the host and checks the Favorites tab against the backend that serve() starts
 * for this test instance and down stops. Each test opens the app, seeds favourites through
 * await-wrapped ServerApiRepositoryImpl calls for AuthInfo.id, then taps through the Launch
 * helpers. Pages fill after their fetches, so every list check polls with runUntil or waitFor
 * instead of reading once. Deletions are checked both on screen and in the store, which wishes
 * reads while holding the store's monitor; titles turns rows into plain title lists for exact
 * comparison.
 */
package com.pelredor.tpe.ui.view.fragment

import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.DeleteFavoriteItemActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class FavoriteFragmentTest {
    /** A fresh store for each test: each sets up its own favourites. */
    private val backend = serve()

    /**
     * Stops the backend held by this instance's field after each test.
     */
    @After
    fun down() = backend.stop()

    /**
     * A getter, so every call site builds a new ServerApiRepositoryImpl instead of sharing one.
     */
    private val server get() = ServerApiRepositoryImpl()

    /** The member's favourite item, added through the app's own call as the item pages and lists add it. */
    private fun wish(itemId: String) = await { server.addWishList(AuthInfo.id, itemId, PlatformType.YAHOO_AUCTION_JP, it) }

    /**
     * The item ids of member M1's "wishes" records, in the order mine returns them; the
     * bulk-delete test compares this list exactly, so that order is part of what it checks.
     */
    private fun wishes() = synchronized(backend.store) { backend.store.mine("wishes", "M1").map { it.getString("item") } }

    /**
     * Keeps only texts that start with the seeded titles' prefixes and drops every other row text,
     * so a page compares to a plain list: rows [[x1001's title, some other text]] give [x1001's
     * title].
     */
    private fun titles(list: List<List<String>>) = list.flatten().filter { it.startsWith("Pokemon card") || it.startsWith("Nintendo") }

    /**
     * J33: a favourite item, keyword (the search results' star) and category (the category list's heart) show on the
     * Favorites tab's Items, Keywords and Categories pages.
     */
    @Test
    fun eachKindOfFavouriteShowsOnItsPage() {
        // The app is opened before seeding, so AuthInfo.id is read for the member the app holds by
        // then.
        val launch = openApp()
        wish("x1001")
        // The keyword and category are created through the repository, not through the search or
        // category screens.
        await { server.createSearchKeyword(AuthInfo.id, PlatformType.YAHOO_AUCTION_JP, "camera", it) }
        await { server.createCategory(AuthInfo.id, "2084040", "Yahoo Auction", PlatformType.YAHOO_AUCTION_JP, "Trading cards", it) }

        launch.click(R.id.menuItemFavorite)
        // x1001 is the only favourite item and it is live, so its title alone is expected on the
        // Items page.
        assertTrue(launch.runUntil { titles(launch.rowTexts(R.id.recyclerView)) == listOf("Pokemon card Charizard holo 1996") })
        // Tab 0 is Items, 1 Keywords and 3 Categories; the seller tests use 2 for Sellers.
        launch.tab(1)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.recyclerView).flatten().contains("camera") })
        launch.tab(3)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.recyclerView).flatten().contains("Trading cards") })
    }

    /**
     * J33, the categories page: a category removed on its bulk delete screen, opened after a visit to the other pages,
     * is gone from the page when the user comes back to it.
     */
    @Test
    fun aCategoryDeletedInBulkIsGoneFromItsPage() {
        val launch = openApp()
        await { server.createCategory(AuthInfo.id, "2084040", "Yahoo Auction", PlatformType.YAHOO_AUCTION_JP, "Trading cards", it) }
        launch.click(R.id.menuItemFavorite)
        // Categories, then Items, then Categories again, so the delete screen is opened from a
        // page that was left and revisited.
        launch.tab(3)
        launch.tab(0)
        launch.tab(3)
        launch.click(R.id.imageViewDelete)
        launch.clickRow(R.id.recyclerView, 0)
        launch.click(R.id.buttonDelete)
        // Back goes from the bulk delete screen to the categories page, which must now show its
        // empty message; on failure every text on screen is printed.
        launch.back()
        assertTrue(launch.texts().toString(), launch.waitFor(launch.application.getString(R.string.no_data_favorite_category)))
    }

    /**
     * J33, the items page: it lists the live and the ended favourites apart; its trash opens bulk delete, where Delete
     * with nothing chosen sends nothing and a chosen item is removed.
     */
    @Test
    fun itemsSplitByEndAndBulkDeleteRemovesTheChosenOne() {
        val launch = openApp()
        wish("x1001")
        wish("x1004")
        launch.click(R.id.menuItemFavorite)
        assertTrue(launch.runUntil { titles(launch.rowTexts(R.id.recyclerView)) == listOf("Pokemon card Charizard holo 1996") })
        // x1004 is the ended favourite: the live list holds only x1001, and radioEnd shows only
        // x1004.
        launch.click(R.id.radioEnd)
        assertTrue(launch.runUntil { titles(launch.rowTexts(R.id.recyclerView)) == listOf("Nintendo Famicom console with two controllers") })
        // Back to the live list before bulk delete, whose screen then shows one row, x1001.
        launch.click(R.id.radioBiding)

        launch.click(R.id.imageViewDelete)
        assertTrue(launch.front is DeleteFavoriteItemActivity)
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) == 1 })
        // A hidden retry button means the delete screen's list loaded without an error.
        assertFalse(launch.view<View>(R.id.btnDoRetry).isShown)
        // Delete with no row chosen must leave both favourites in the store.
        launch.click(R.id.buttonDelete)
        assertEquals(listOf("x1001", "x1004"), wishes())
        // Choosing row 0 (x1001) and deleting removes it alone, leaving the ended x1004.
        launch.clickRow(R.id.recyclerView, 0)
        launch.click(R.id.buttonDelete)
        assertTrue(launch.texts().toString(), launch.waitFor(launch.application.getString(R.string.favorite_delete_done)))
        assertEquals(listOf("x1004"), wishes())
    }

    /**
     * J33, the items page: an item unfavourited on its detail page leaves the list; the row that moves up then opens
     * its own item.
     */
    @Test
    fun aRowThatMovesUpAfterAnUnfavouriteOpensItsOwnItem() {
        val launch = openApp()
        wish("x1001")
        wish("x1006")
        launch.click(R.id.menuItemFavorite)
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) == 2 })
        // Which item row 0 holds depends on the list's order, so the opened id is read from the
        // detail page's intent instead of assumed.
        launch.clickInRow(R.id.recyclerView, 0, R.id.llItemRoot)
        // A non-empty title means the detail page has loaded before its favourite button is
        // tapped.
        assertTrue(launch.runUntil { launch.front is ActivityShopItemDetail && launch.text(R.id.tvTitle).isNotEmpty() })
        val gone = launch.front.intent.getStringExtra("EXTRA_ITEM_ID")
        launch.click(R.id.btnFavorite)
        assertTrue(launch.runUntil { gone !in wishes() })
        launch.back()
        // The list must refresh on return and drop to one row.
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) == 1 })
        launch.clickInRow(R.id.recyclerView, 0, R.id.llItemRoot)
        assertTrue(launch.runUntil { launch.front is ActivityShopItemDetail })
        // The row now at position 0 must open the favourite still stored, not the item that sat
        // there before.
        assertEquals(wishes().single(), launch.front.intent.getStringExtra("EXTRA_ITEM_ID"))
    }

    /**
     * J33, the items page after the user left the Favorites tab and came back to it: an item removed in bulk delete is
     * gone from the page the user returns to.
     */
    @Test
    fun anItemDeletedAfterComingBackToTheTabIsGoneFromItsPage() {
        val launch = openApp()
        wish("x1001")
        launch.click(R.id.menuItemFavorite)
        // Leaving for Home and coming back is the path under test; the title check after it
        // confirms the page loaded again.
        launch.click(R.id.menuItemHome)
        launch.click(R.id.menuItemFavorite)
        assertTrue(launch.runUntil { titles(launch.rowTexts(R.id.recyclerView)) == listOf("Pokemon card Charizard holo 1996") })
        launch.click(R.id.imageViewDelete)
        assertTrue(launch.runUntil { launch.front is DeleteFavoriteItemActivity && launch.rows(R.id.recyclerView) == 1 })
        launch.clickRow(R.id.recyclerView, 0)
        launch.click(R.id.buttonDelete)
        // The done message is awaited before back, so the deletion has finished when the items
        // page shows again.
        assertTrue(launch.waitFor(launch.application.getString(R.string.favorite_delete_done)))
        launch.back()
        assertTrue(launch.texts().toString(), launch.waitFor(launch.application.getString(R.string.no_data_favorite_item)))
    }
}
