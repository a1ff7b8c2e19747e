/*
 * Displays seller items with their id, memo and platform tag, from a list owned by this adapter
 * and replaced as a whole through addItem. Each bind assigns two click listeners: a tap on the row
 * goes to onClick and a tap on the edit-memo icon goes to onEdit. Both calls pass the position and
 * item captured at bind time. The ViewHolder keeps the binding's views in fields so binding reads
 * them directly.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.databinding.ItemFavoriteSellerBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag

class FavoriteSellerRecyclerViewAdapter(
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<FavoriteSellerRecyclerViewAdapter.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; it is only filled through addItem, and
     * the adapter shows nothing until then.
     */
    val sellerItems = ArrayList<SellerListEntity.SellerItem>()

    // item事件
    interface OnItemClickListener {
        // item點擊事件
        fun onClick(position: Int, item: SellerListEntity.SellerItem)

        // 修改備註
        fun onEdit(position: Int, item: SellerListEntity.SellerItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFavoriteSellerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sellerItems[position]
        holder.textViewSeller.text = item.id
        holder.textViewMemo.text = item.memo
        // 平台類型
        val platformType = PlatformType.getPlatformType(item.platform_id)
        holder.textViewPlatformType.platformTag(platformType)

        // Listeners are reassigned on every bind so that a recycled holder reports its current
        // item rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClickListener.onClick(position, item)
        }
        holder.imageViewEditMemo.setOnClickListener {
            onItemClickListener.onEdit(position, item)
        }
    }

    override fun getItemCount(): Int {
        return sellerItems.size
    }

    inner class ViewHolder(binding: ItemFavoriteSellerBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val textViewSeller: TextView = binding.textViewSeller
        val textViewMemo: TextView = binding.textViewMemo
        val textViewPlatformType: TextView = binding.textViewPlatformType
        val imageViewEditMemo: ImageView = binding.imageViewEditMemo
    }

    // 加入資料
    fun addItem(items : List<SellerListEntity.SellerItem>) {
        // Clearing first makes this a replacement rather than an append, and an empty input leaves
        // the adapter with no rows.
        sellerItems.clear()
        sellerItems.addAll(items)
        // Refreshes every row at once, with no per-item change events.
        notifyDataSetChanged()
    }
}
