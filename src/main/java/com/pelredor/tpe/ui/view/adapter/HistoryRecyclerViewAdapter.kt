/*
 * Shows a view-log history in which each row loads the item's image from its URL and shows its
 * title and platform tag. A tap on a row reports the item's id and platform type to
 * onItemListener. Rows are read from the entity's itemList at bind time, and nothing here changes
 * that list or calls notify, so the caller must refresh the adapter itself.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.ViewLogHistoryEntity
import com.pelredor.tpe.databinding.ItemHomeViewLogBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView

class HistoryRecyclerViewAdapter(
    private val viewLogHistoryEntity: ViewLogHistoryEntity,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        /**
         * platformType is passed on exactly as the item holds it, so receivers must handle null.
         */
        fun onItemClick(itemId: String, platformType: PlatformType?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemHomeViewLogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = viewLogHistoryEntity.itemList[position]
        holder.sdvItemPic.setImageFromUri(item.imageUrl)
        holder.tvItemName.text = item.title
        holder.tvPlatform.platformTag(item.platformType)

        // Reassigned on each bind so that a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener {
            onItemListener.onItemClick(item.itemId, item.platformType)
        }
    }

    override fun getItemCount(): Int {
        return viewLogHistoryEntity.itemList.size
    }

    /**
     * Keeps the binding's views in fields so onBindViewHolder reads them without searching the
     * layout.
     */
    inner class ViewHolder(binding: ItemHomeViewLogBinding)
        : RecyclerView.ViewHolder(binding.root) {

        val sdvItemPic: SimpleDraweeView = binding.sdvItemPic
        val tvItemName: TextView = binding.tvItemName
        val tvPlatform: TextView = binding.tvPlatform
    }
}
