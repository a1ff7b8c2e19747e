/*
 * Shows a fixed list of categories as text rows and reports each tap with the row position and its
 * item. The list is kept as passed in, not copied, and isRootLevel decides whether rows are
 * indented.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.databinding.ItemCategoryBinding
import com.pelredor.tpe.extension.toPx

class CategoryRecyclerViewAdapter(
    private val categoryEntityItems: List<CategoryEntity.ListItem>,
    private val onItemClickListener: OnItemClickListener
): RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, categoryEntityItem: CategoryEntity.ListItem)
    }

    /**
     * This is read only at bind time, so changing it does not restyle rows already on screen until
     * they are bound again.
     */
    var isRootLevel = true

    inner class ViewHolder(binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val textViewCategoryTitle = binding.textViewCategoryTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = categoryEntityItems[position]
        holder.textViewCategoryTitle.text = item.name
        // Left padding is 0 at root level and 25 converted by toPx otherwise; it is set in both
        // cases because a recycled view would keep its old padding.
        holder.itemView.setPadding(if(isRootLevel) 0 else 25.toPx(), 0, 0, 0)
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        return categoryEntityItems.size
    }
}
