/*
 * Shows favorite categories as rows with a checkbox, for choosing which ones to delete. Each row's
 * checked state is stored in the item's isSelected flag, so the state survives view recycling.
 * Ticking the box or tapping the row updates that flag and reports the position to OnItemListener.
 * setAllSelect changes every flag at once and redraws the list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.CategoryListEntity
import com.pelredor.tpe.databinding.ItemFavoriteCategoryDeleteBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag

/**
 * The items are changed in place, so the caller's list holds the current selection when the user
 * confirms.
 */
class FavoriteCategoryDeleteRecyclerViewAdapter(private val categoryItems: MutableList<CategoryListEntity.CategoryItem>, val onItemListener: OnItemListener) :
    RecyclerView.Adapter<FavoriteCategoryDeleteRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteCategoryDeleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return (ViewHolder(binding))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val categoryItem = categoryItems[position]
        // Removes the listener left over from the previous bound item before setting isChecked, so
        // restoring the state does not write into another item or fire onCheck.
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = categoryItem.isSelected
        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            categoryItem.isSelected = isChecked
            // The position is captured at bind time; it stays correct only while the list is not
            // reordered without a rebind.
            onItemListener.onCheck(position, isChecked)
        }

        viewHolder.textViewPlatformType.platformTag(PlatformType.getPlatformType(categoryItem.platform_id))
        viewHolder.textViewCategoryName.text = categoryItem.name

        // Tapping the row flips the checkbox, which goes through the listener above, so the model
        // update and onCheck happen in one place.
        viewHolder.itemView.setOnClickListener {
            viewHolder.checkBox.isChecked = !categoryItem.isSelected
        }
    }

    inner class ViewHolder(binding: ItemFavoriteCategoryDeleteBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkBox: CheckBox = binding.checkBox
        val textViewPlatformType: TextView = binding.textViewPlatformType

        val textViewCategoryName: TextView = binding.textViewCategoryName
    }

    override fun getItemCount(): Int = categoryItems.size

    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
    }

    /**
     * Because binding sets isChecked with no listener attached, a bulk select or clear does not
     * call onCheck for each row.
     */
    fun setAllSelect(isSelect: Boolean) {
        categoryItems.forEach {
            it.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

}
