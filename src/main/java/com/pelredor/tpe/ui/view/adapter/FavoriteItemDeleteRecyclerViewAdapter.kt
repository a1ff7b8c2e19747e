/*
 * Shows favorite items, each with a picture, a title and a checkbox, for choosing which ones to
 * delete. The checkbox state is stored in each item's isSelected flag, so it survives view
 * recycling. Ticking the box or tapping the row updates that flag and calls OnItemListener.onCheck
 * with the position. setAllSelect sets every flag and redraws the list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.databinding.ItemFavoriteItemDeleteBinding
import com.pelredor.tpe.extension.setImageFromUri

/**
 * The list is changed in place, so the caller reads the selection straight from its own items.
 */
class FavoriteItemDeleteRecyclerViewAdapter(private val listItems: MutableList<EntityFavoriteItem.ListItem>, val onItemListener: OnItemListener) :
    RecyclerView.Adapter<FavoriteItemDeleteRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemDeleteRecyclerViewAdapter.ViewHolder {
        val binding = ItemFavoriteItemDeleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return (ViewHolder(binding))
    }

    override fun onBindViewHolder(viewHolder: FavoriteItemDeleteRecyclerViewAdapter.ViewHolder, position: Int) {
        val listItem = listItems[position]
        viewHolder.apply {
            // The old listener is removed first, so setting isChecked for this item does not
            // change the previous item or call onCheck.
            cbSelectDelete.setOnCheckedChangeListener(null)
            cbSelectDelete.isChecked = listItem.isSelected
            cbSelectDelete.setOnCheckedChangeListener { _, isChecked ->
                listItem.isSelected = isChecked
                onItemListener.onCheck(position, isChecked)
            }
            sdvItemPic.setImageFromUri(listItem.image1)
            tvItemName.text = listItem.aucorder_title

            // Tapping the row flips the checkbox, so the model update and onCheck happen through
            // the checkbox listener.
            itemView.setOnClickListener {
                cbSelectDelete.isChecked = !listItem.isSelected
            }

        }
    }

    inner class ViewHolder(binding: ItemFavoriteItemDeleteBinding) : RecyclerView.ViewHolder(binding.root) {
        val cbSelectDelete = binding.cbSelectDelete
        val sdvItemPic = binding.sdvItemPic
        val tvItemName = binding.tvItemName

    }

    override fun getItemCount(): Int {
        return listItems.size
    }


    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
    }

    /**
     * Binding restores isChecked with no listener attached, so this bulk change redraws the rows
     * without calling onCheck.
     */
    fun setAllSelect(isSelect: Boolean) {
        listItems.forEach {
            it.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

}
