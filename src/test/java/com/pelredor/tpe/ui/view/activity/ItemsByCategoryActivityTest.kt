package com.pelredor.tpe.ui.view.activity

import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class ItemsByCategoryActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * J12: home's category shortcut -> Yahoo! Auctions -> Hobbies -> Search lists that category's items with its
     * sub-categories in a row above them; Trading cards tapped in that row lists its items.
     */
    @Test
    fun platformThenCategoriesListTheLeafsItems() {
        val launch = openApp(member = false)
        launch.click(R.id.imageViewCategory)
        // Row 0 is the platform; the chooser must then show the category title string from
        // resources.
        launch.clickRow(R.id.recyclerView, 0)
        assertTrue(launch.texts().toString(), launch.front is ChooseCategoryActivity && launch.texts().contains(launch.application.getString(R.string.category_P0001_title)))
        launch.clickText("Hobbies")
        launch.click(R.id.buttonConfirm)
        // Three children in the sub-category row mean Hobbies' sub-categories have loaded.
        assertTrue(launch.runUntil { launch.front is ItemsByCategoryActivity && launch.view<RecyclerView>(R.id.recyclerViewCategoryList).childCount == 3 })
        launch.clickText("Trading cards")
        // A lambda, so each poll reads the list again; Nintendo titles are kept as well, so any
        // Nintendo item listed would fail the comparison.
        val titles = { launch.rowTexts(R.id.recyclerView).flatten().filter { it.startsWith("Pokemon card") || it.startsWith("Nintendo") } }
        // Sorted, so the order of the two cards in the list doesn't matter.
        assertTrue(titles().toString(), launch.runUntil { titles().sorted() == listOf("Pokemon card Charizard holo 1996", "Pokemon card Pikachu promo 1998") })
    }
}
