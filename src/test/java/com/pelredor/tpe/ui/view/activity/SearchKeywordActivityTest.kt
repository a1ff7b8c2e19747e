package com.pelredor.tpe.ui.view.activity

import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.openApp
import com.pelredor.tpe.search
import com.pelredor.tpe.serve
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class SearchKeywordActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /** J11: home's search bar, "camera" on Yahoo! Auctions: the results list the two auction items with it in the title. */
    @Test
    fun keywordListsTheMatchingItems() {
        val launch = openApp(member = false)
        launch.click(R.id.viewSearch)
        launch.search(R.id.editText, "camera")
        assertTrue(launch.runUntil { launch.front is ItemsBySearchKeywordActivity && launch.rows(R.id.recyclerView) > 0 })
        val titles = launch.rowTexts(R.id.recyclerView).flatten().filter { it.contains("camera") }
        assertEquals(listOf("Canon AE-1 film camera with 50mm lens", "Olympus Pen EE-3 half-frame camera"), titles.sorted())
    }

    /** J11: the results for "camera", recreated as on rotation, list the same two auction items again. */
    @Test
    fun keywordResultsListTheItemsAfterRecreation() {
        val launch = openApp(member = false)
        launch.click(R.id.viewSearch)
        launch.search(R.id.editText, "camera")
        assertTrue(launch.runUntil { launch.front is ItemsBySearchKeywordActivity && launch.rows(R.id.recyclerView) > 0 })
        launch.settle()
        launch.recreate()
        launch.settle()
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) > 0 })
        val titles = launch.rowTexts(R.id.recyclerView).flatten().filter { it.contains("camera") }
        assertEquals(listOf("Canon AE-1 film camera with 50mm lens", "Olympus Pen EE-3 half-frame camera"), titles.sorted())
    }

    /**
     * J11, the search rule: an empty box doesn't search; a pasted URL of an item that the stand-in doesn't know shows
     * the search error and stays; the URL of a known auction item opens that item's page.
     */
    @Test
    fun emptyBoxStaysUnknownUrlWarnsKnownUrlOpensTheItem() {
        val launch = openApp(member = false)
        launch.click(R.id.viewSearch)
        launch.search(R.id.editText, "")
        assertTrue(launch.front is SearchKeywordActivity)

        launch.search(R.id.editText, "${ServerApiRepositoryImpl.serverAddress}/pages/item/nosuch")
        assertTrue(launch.texts().toString(), launch.runUntil { launch.texts().contains(launch.application.getString(R.string.search_keyword_error_message)) })
        assertTrue(launch.front is SearchKeywordActivity)

        launch.search(R.id.editText, "${ServerApiRepositoryImpl.serverAddress}/pages/item/x1002")
        assertTrue(launch.runUntil { launch.front is ActivityShopItemDetail && launch.texts().contains("Nintendo Game Boy Color yellow") })
    }
}
