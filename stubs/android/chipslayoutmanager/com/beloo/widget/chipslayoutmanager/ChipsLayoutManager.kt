// Stand-in for beloo's ChipsLayoutManager (not served): lays the items out in rows from the left, wrapping when a row is full, each placed in its row by the gravity resolver, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver

class ChipsLayoutManager private constructor(
    private val gravityResolver: IChildGravityResolver
) : RecyclerView.LayoutManager() {

    /**
     * This builder takes only a gravity resolver and ignores the context, while the library's
     * builder also sets child gravity, orientation, row strategy, views per row and scrolling.
     */
    class Builder internal constructor(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var gravityResolver = IChildGravityResolver { Gravity.CENTER }

        fun setGravityResolver(gravityResolver: IChildGravityResolver): Builder {
            this.gravityResolver = gravityResolver
            return this
        }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(gravityResolver)
    }

    /** How far the rows are scrolled up, and the height of all rows together. */
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    /**
     * Every item is laid out, as the chip lists are short; a chip wider than the row gets a row
     * of its own.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each layout pass here places every item again, while the library lays out only the
        // visible items and recycles the others.
        detachAndScrapAttachedViews(recycler)
        val left = paddingLeft
        val right = width - paddingRight
        val row = mutableListOf<Pair<View, Int>>()
        var x = left
        var rowTop = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = widthWithMargins(view)
            if (x + w > right && row.isNotEmpty()) {
                placeRow(row, rowTop, rowHeight)
                rowTop += rowHeight
                rowHeight = 0
                x = left
                row.clear()
            }
            row.add(view to x)
            x += w
            rowHeight = maxOf(rowHeight, heightWithMargins(view))
        }
        placeRow(row, rowTop, rowHeight)
        contentHeight = rowTop + rowHeight - paddingTop

        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        offsetChildrenVertical(-scrollOffset)
    }

    private fun placeRow(row: List<Pair<View, Int>>, rowTop: Int, rowHeight: Int) {
        for ((view, x) in row) {
            val h = heightWithMargins(view)
            val gravity = gravityResolver.getItemGravity(getPosition(view)) and Gravity.VERTICAL_GRAVITY_MASK
            val top = when (gravity) {
                Gravity.TOP -> rowTop
                Gravity.BOTTOM -> rowTop + rowHeight - h
                else -> rowTop + (rowHeight - h) / 2
            }
            layoutDecoratedWithMargins(view, x, top, x + widthWithMargins(view), top + h)
        }
    }

    private fun widthWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
    }

    private fun heightWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
    }

    private fun maxScroll(): Int = maxOf(0, contentHeight - (height - paddingTop - paddingBottom))

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = (scrollOffset + dy).coerceIn(0, maxScroll())
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        offsetChildrenVertical(-consumed)
        return consumed
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
