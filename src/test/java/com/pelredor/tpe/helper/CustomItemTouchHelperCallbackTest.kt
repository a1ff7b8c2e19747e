/*
 * Exercises CustomItemTouchHelperCallback directly, with no ItemTouchHelper and no real touches. A
 * fake adapter records each callback into calls, and a laid-out three-row RecyclerView supplies
 * holders that have adapter positions. The test calls onMove and then clearView in the order a
 * drag and drop would, and compares the recorded strings.
 */
package com.pelredor.tpe.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.pelredor.tpe.HostRunner
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class CustomItemTouchHelperCallbackTest {

    /**
     * Shared by the adapter's three overrides. Order matters, since the test compares the whole
     * list.
     */
    private val calls = mutableListOf<String>()

    private val touchAdapter = object : CustomItemTouchHelperCallback.ItemTouchHelperAdapter {
        override fun onItemMove(fromPosition: Int, toPosition: Int) { calls += "move $fromPosition $toPosition" }
        override fun onItemDismiss(position: Int) { calls += "dismiss $position" }
        override fun onItemDragged() { calls += "dragged" }
    }

    /** A laid-out list of three rows, so its holders have adapter positions. */
    private fun laidOutList(): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
            // Measuring and laying out at exactly 400 by 800 px makes the list create its rows
            // now. Without it, findViewHolderForAdapterPosition finds no holder and !! fails.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 800)
        }
    }

    @Test
    fun dragFromHandleMovesRowsAndDropSavesOrder() {
        val callback = CustomItemTouchHelperCallback(touchAdapter)
        val list = laidOutList()

        // Drags start only from the handle, and rows cannot be swiped away.
        assertFalse(callback.isLongPressDragEnabled)
        assertFalse(callback.isItemViewSwipeEnabled)

        val first = list.findViewHolderForAdapterPosition(0)!!
        val third = list.findViewHolderForAdapterPosition(2)!!
        // Moving from position 0 straight to 2 must be reported as one move with those positions
        // and return true, the value that lets a drag go on.
        assertTrue(callback.onMove(list, first, third))
        // Ending the drag is what makes the callback report onItemDragged, recorded after the
        // move.
        callback.clearView(list, third)

        assertEquals(listOf("move 0 2", "dragged"), calls)
    }
}
