/*
 * Shows the user's favorite categories, each with a name, a platform tag and an optional memo.
 * Taps go to OnItemClickListener: the edit icon calls onEdit and the rest of the row calls
 * onClick, both with the position and the item. The adapter only reads its list and keeps no state
 * of its own.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.CategoryListEntity
import com.pelredor.tpe.databinding.ItemFavoriteCategoryBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag

class FavoriteCategoryRecyclerViewAdapter(
    private val categoryItems: List<CategoryListEntity.CategoryItem>,
    val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<FavoriteCategoryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteCategoryRecyclerViewAdapter.ViewHolder {
        val binding = ItemFavoriteCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return (ViewHolder(binding))
    }

    override fun onBindViewHolder(viewHolder: FavoriteCategoryRecyclerViewAdapter.ViewHolder, position: Int) {
        val categoryItem = categoryItems[position]
        viewHolder.apply {
            binding.textViewCategory.text = categoryItem.name
            // Both branches set visibility, because a recycled row may have hidden the memo for an
            // earlier item.
            if (categoryItem.memo.isNotEmpty()) {
                binding.textViewMemo.text = categoryItem.memo
                binding.textViewMemo.visibility = View.VISIBLE
            } else {
                binding.textViewMemo.visibility = View.GONE
            }

            // platform_id is mapped to a PlatformType, which the extension draws as the row's
            // platform label.
            binding.textViewPlatformType.platformTag(PlatformType.getPlatformType(categoryItem.platform_id))

            // The edit icon's click listener takes the tap, so tapping the icon calls onEdit
            // rather than onClick.
            binding.imageViewEditMemo.setOnClickListener {
                onItemClickListener.onEdit(position, categoryItem)
            }

            // Both listeners capture this position and item, so after the list changes, the rows
            // must be rebound before the values are valid again.
            itemView.setOnClickListener {
                onItemClickListener.onClick(position, categoryItem)
            }

        }
    }

    /**
     * Keeps the whole binding so onBindViewHolder can reach every view of the row directly.
     */
    inner class ViewHolder(val binding: ItemFavoriteCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categoryItems.size

    interface OnItemClickListener {
        fun onClick(position: Int, categoryItem: CategoryListEntity.CategoryItem)
        fun onEdit(position: Int, categoryItem: CategoryListEntity.CategoryItem)
    }
}
