/*
 * Lists a breadcrumb of categories: a fixed leading row that opens the category list, then one row
 * per stored category item. setCategoryItemList replaces the stored items and rebinds everything.
 * getItemViewType marks position 0 as the leading row, and onCreateViewHolder inflates the layout
 * for that type. onBindViewHolder then attaches click handlers that report either a tap on the
 * leading row or the tapped item with its index in the stored list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.databinding.ItemBreadcrumbCategoryBinding
import com.pelredor.tpe.databinding.ItemBreadcrumbCategoryListBinding

class CategoryBreadcrumbRecyclerViewAdapter(private val onItemListener: OnItemListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CATEGORY_ITEM = 1
        /**
         * Type 0 is returned only for position 0, and every other position uses type 1.
         */
        private const val VIEW_TYPE_CATEGORY_LIST = 0
    }

    interface OnItemListener {
        fun onCategoryListClick()
        fun onCategoryItemClick(position: Int, item: CategoryEntity.ListItem)
    }

    /**
     * The items are copied in by setCategoryItemList, so later changes to the caller's list do not
     * show here; an index here is the adapter position minus one.
     */
    private val categoryEntityItems = arrayListOf<CategoryEntity.ListItem>()

    inner class CategoryItemViewHolder(binding: ItemBreadcrumbCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val textViewName = binding.textViewName
    }
    inner class CategoryListViewHolder(binding: ItemBreadcrumbCategoryListBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_CATEGORY_LIST) {
            val binding = ItemBreadcrumbCategoryListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            CategoryListViewHolder(binding)
        }else {
            val binding = ItemBreadcrumbCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            CategoryItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if(viewType == VIEW_TYPE_CATEGORY_LIST) {
            viewHolder.itemView.setOnClickListener {
                onItemListener.onCategoryListClick()
            }
        }else {
            // The first row is the category list entry, so items are shifted by one
            val categoryPosition = position - 1
            val item = categoryEntityItems[categoryPosition]
            // The cast holds because getItemViewType and onCreateViewHolder agree that any
            // non-zero position gets a CategoryItemViewHolder.
            val categoryItemViewHolder = viewHolder as CategoryItemViewHolder
            categoryItemViewHolder.textViewName.text = item.name
            viewHolder.itemView.setOnClickListener {
                onItemListener.onCategoryItemClick(categoryPosition, item)
            }
        }
    }

    override fun getItemCount(): Int {
        // With no items even the leading row is dropped, so an empty breadcrumb shows nothing;
        // three items give 4 rows, with positions 1 to 3 mapping to items 0 to 2.
        return if(categoryEntityItems.isEmpty()) 0 else categoryEntityItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) VIEW_TYPE_CATEGORY_LIST else VIEW_TYPE_CATEGORY_ITEM
    }

    fun setCategoryItemList(items: List<CategoryEntity.ListItem>) {
        categoryEntityItems.clear()
        categoryEntityItems.addAll(items)
        notifyDataSetChanged()
    }

}
