/*
 * Connects a RecyclerView's ItemTouchHelper to an adapter through ItemTouchHelperAdapter. Each
 * step of a drag is passed on as onItemMove with bound positions, and the end of the gesture as
 * onItemDragged.
 */
package com.pelredor.tpe.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows be reordered by dragging. A drag starts only from the handle (the adapter calls
 * ItemTouchHelper.startDrag), so long-press dragging and swiping are off.
 */
class CustomItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Drag flags are up and down only and swipe flags are zero, so rows move vertically and never
     * slide sideways.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so the adapter's onItemMove
        // must actually move the item and notify the list.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    /**
     * Called once the dragged row is dropped, so the adapter can save the new order.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // ItemTouchHelper calls this whenever the gesture ends, so onItemDragged may also run
        // after a drag that moved nothing.
        super.clearView(recyclerView, viewHolder)
        adapter.onItemDragged()
    }

    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)

        fun onItemDismiss(position: Int)

        fun onItemDragged()
    }
}
