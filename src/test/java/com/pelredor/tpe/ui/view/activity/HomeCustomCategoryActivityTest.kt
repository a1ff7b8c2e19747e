package com.pelredor.tpe.ui.view.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.HostRunner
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
class HomeCustomCategoryActivityTest {
    /** A fresh store for each test: each pins its own categories. */
    private val backend = serve()

    @After
    fun down() = backend.stop()

    /**
     * Reads under the store's monitor, so it never overlaps another block synchronized on the same
     * store; rows are sorted by their order field, e.g. orders 2 and 1 give [Hobbies, Cameras].
     */
    private fun pinned() = synchronized(backend.store) {
        backend.store.mine("customCategories", "M1").sortedBy { it.getInt("order") }.map { it.getString("yahoocategory_name") }
    }

    /** Adds [category] (a root category of Yahoo! Auctions) with the list's add button and the chooser. */
    private fun Launch.add(category: String) {
        // The add button must bring the chooser to the front; the category is picked by its label
        // and confirmed.
        click(R.id.fabAdd)
        assertTrue(front is ChooseCategoryActivity)
        clickText(category)
        click(R.id.buttonConfirm)
    }

    /** A finger on the drag handle of row [from], moved up past the top of row [to] and lifted, as ItemTouchHelper reads it. */
    private fun Launch.dragUp(from: Int, to: Int) {
        val list = view<RecyclerView>(R.id.rvCategoryList)
        // Measures and lays the list out at a fixed 1080 x 2000, so rows have real positions for
        // the helper to find under the finger; it is repeated before each move because rows shift
        // during the drag.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
        }
        layOut()
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        val x = row.width / 2f
        // One pixel below the row's top, so the touch lands inside the row.
        val startY = row.top + 1f
        // Ten pixels above the target row's top, so the dragged row passes it and the helper swaps
        // them.
        val endY = list.findViewHolderForAdapterPosition(to)!!.itemView.top - 10f
        // The down time stays fixed for the whole gesture while each event takes the current time,
        // as in a real gesture.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, startY)
        // The long click on the handle comes after the down event, so the drag starts with a
        // pointer already down to follow.
        row.findViewById<View>(R.id.imgDrag).performLongClick()
        (1..10).forEach {
            layOut()
            touch(MotionEvent.ACTION_MOVE, startY + (endY - startY) * it / 10f)
        }
        touch(MotionEvent.ACTION_UP, endY)
        // Lets the drop finish and the app send the new order before the caller polls the store.
        settle(quietMs = 500)
    }

    /**
     * J12, home custom categories: home -> custom categories (its list drags rows with ItemTouchHelper, which reads
     * its dimens and ids through the committed androidx.recyclerview R class) -> add Cameras and
     * Hobbies -> drag Hobbies above Cameras: the stand-in keeps that order and the home tab shows them so.
     */
    @Test
    fun categoriesAreAddedAndReorderedByDrag() {
        val launch = openApp()
        launch.click(R.id.btnCustomCategory)
        assertTrue(launch.front is HomeCustomCategoryActivity)
        launch.add("Cameras")
        launch.add("Hobbies")
        assertTrue(launch.front is HomeCustomCategoryActivity)
        assertEquals(listOf("Cameras", "Hobbies"), pinned())
        // Waits until both rows are bound, since dragUp needs view holders at positions 0 and 1.
        assertTrue(launch.runUntil { launch.rows(R.id.rvCategoryList) == 2 })

        launch.dragUp(1, 0)
        // The longer wait allows for the order to be saved after the drop.
        assertTrue(launch.runUntil(5_000) { pinned() == listOf("Hobbies", "Cameras") })

        launch.back()
        // Each home row is filtered down to the two names, so other text in a row doesn't matter;
        // the rows must come in the dragged order.
        assertTrue(launch.runUntil { launch.front is MainActivity && launch.rowTexts(R.id.recyclerViewCustomCategoryList).map { row -> row.filter { it == "Hobbies" || it == "Cameras" } } == listOf(listOf("Hobbies"), listOf("Cameras")) })
    }

    /**
     * J12, adding: with none pinned yet, the empty list's create button opens the Yahoo! Auctions categories
     * (it opened a blank chooser); a category already on the home page is refused with the
     * stand-in's reason, and the chooser stays open.
     */
    @Test
    fun emptyListCreatesAndACategoryAlreadyOnHomeIsRefused() {
        val launch = openApp()
        launch.click(R.id.btnCustomCategory)
        // With nothing pinned, the empty block shows in place of the list.
        assertTrue(launch.runUntil { launch.view<View>(R.id.rlCreateBlock).isShown })
        launch.click(R.id.btnCreateCustomCategory)
        assertTrue(launch.front is ChooseCategoryActivity)
        launch.clickText("Cameras")
        launch.click(R.id.buttonConfirm)
        assertEquals(listOf("Cameras"), pinned())

        launch.add("Cameras")
        assertEquals("This category is already on your home page", ShadowToast.getTextOfLatestToast())
        assertTrue(launch.front is ChooseCategoryActivity)
        assertEquals(listOf("Cameras"), pinned())
    }
}
