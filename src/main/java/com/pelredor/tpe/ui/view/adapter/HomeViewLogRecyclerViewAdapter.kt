/*
 * Shows up to three view-log entries as grid cells with an image, a title and a platform tag, and
 * reports taps through OnItemListener. The row count is the list size capped at MAXIMUM_ITEM. Each
 * ViewHolder has two alternative layouts, the filled item root and an empty placeholder, and
 * onBindViewHolder chooses which one is visible.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.databinding.ItemHomeViewLogGridBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView

class HomeViewLogRecyclerViewAdapter(
    private val viewLogsList: List<EntityAppIndex.ViewLogs>,
    private val onItemListener: OnItemListener,
) : RecyclerView.Adapter<HomeViewLogRecyclerViewAdapter.ViewHolder>() {
    companion object {
        private const val MAXIMUM_ITEM = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHomeViewLogGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // getItemCount never exceeds the list size, so bound positions reach this branch. The else
        // branch shows the placeholder and hides the content.
        if (position < viewLogsList.size) {
            val viewLogs = viewLogsList[position]
            viewHolder.apply {
                // Both visibilities are set in each branch because a recycled holder may still be
                // showing the other state.
                llItemRoot.visibility = View.VISIBLE
                llItemEmpty.visibility = View.GONE

                sdvItemPic.setImageFromUri(viewLogs.image)
                tvItemName.text = viewLogs.title

                itemView.setOnClickListener {
                    // The list is read again at tap time, using the position captured when the row
                    // was bound.
                    onItemListener.onItemClick(position, viewLogsList[position])
                }

                // platformId is mapped to a PlatformType, and the platformTag extension then
                // styles the label.
                val platformType = PlatformType.getPlatformType(viewLogs.platformId)
                tvPlatform.platformTag(platformType)
            }
        } else {
            viewHolder.apply {
                llItemRoot.visibility = View.GONE
                llItemEmpty.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        val size = viewLogsList.size
        // For example, 5 logs give 3 rows, 2 logs give 2 rows, and an empty list gives none.
        return if (size > MAXIMUM_ITEM) MAXIMUM_ITEM else size
    }

    inner class ViewHolder(binding: ItemHomeViewLogGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val llItemRoot: View = binding.llItemRoot
        val llItemEmpty: View = binding.llItemEmpty
        val sdvItemPic: SimpleDraweeView = binding.sdvItemPic
        val tvItemName: TextView = binding.tvItemName
        val tvPlatform: TextView = binding.tvPlatform
    }

    interface OnItemListener {
        fun onItemClick(position: Int, viewLogs: EntityAppIndex.ViewLogs)
    }
}
