// Stand-in for shuhart's StickyHeaderItemDecorator (not served): draws the header of the section at the top of a RecyclerView over its rows, pushed up by the next section's header.
package com.shuhart.stickyheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecorator<SVH : RecyclerView.ViewHolder>(
    private val adapter: StickyAdapter<SVH, *>
) : RecyclerView.ItemDecoration() {

    private var recyclerView: RecyclerView? = null
    private var headerHolder: SVH? = null
    private var boundHeaderPosition = RecyclerView.NO_POSITION

    /** Data changes may change what a bound header shows, so it is bound afresh after each. */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            boundHeaderPosition = RecyclerView.NO_POSITION
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (this.recyclerView === recyclerView) return
        detach()
        this.recyclerView = recyclerView ?: return
        headerHolder = adapter.onCreateHeaderViewHolder(recyclerView)
        adapter.registerAdapterDataObserver(dataObserver)
        recyclerView.addItemDecoration(this)
    }

    private fun detach() {
        val old = recyclerView ?: return
        old.removeItemDecoration(this)
        adapter.unregisterAdapterDataObserver(dataObserver)
        recyclerView = null
        headerHolder = null
        boundHeaderPosition = RecyclerView.NO_POSITION
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val holder = headerHolder ?: return
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION || topPosition >= adapter.itemCount) return

        val headerPosition = adapter.getHeaderPositionForItem(topPosition)
        if (headerPosition != boundHeaderPosition) {
            adapter.onBindHeaderViewHolder(holder, headerPosition)
            boundHeaderPosition = headerPosition
        }
        val header = holder.itemView
        layoutHeader(parent, header)

        // The next section's header row, when it reaches the pinned one, pushes it up and out.
        var offset = 0f
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            if (adapter.getHeaderPositionForItem(position) == position && position != headerPosition) {
                if (child.top < header.height) offset = (child.top - header.height).toFloat()
                break
            }
        }

        val saveCount = c.save()
        c.translate(parent.paddingLeft.toFloat(), parent.paddingTop + offset)
        header.draw(c)
        c.restoreToCount(saveCount)
    }

    private fun layoutHeader(parent: RecyclerView, header: View) {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val params = header.layoutParams
        val heightSpec = if (params != null && params.height > 0) {
            View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}
