// Stand-in for shuhart's StickyAdapter (not served): a RecyclerView adapter that also tells which row heads each row and makes and fills the pinned header's holder.
package com.shuhart.stickyheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class StickyAdapter<SVH : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** The position of the header row of the section the given row belongs to. */
    abstract fun getHeaderPositionForItem(itemPosition: Int): Int

    abstract fun onBindHeaderViewHolder(holder: SVH, headerPosition: Int)

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): SVH
}
