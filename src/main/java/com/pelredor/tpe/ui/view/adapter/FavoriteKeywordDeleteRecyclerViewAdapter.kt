/*
 * Lists search keywords with a checkbox each, for choosing which keywords to delete. Selection is
 * stored in each SearchKeyword's isSelected field, so the list passed in holds the state, and it
 * survives rebinding. Tapping a row toggles its checkbox, and a checkbox change writes back to the
 * item and notifies OnItemListener. setAllSelect sets every item and then redraws.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.databinding.ItemFavoriteKeywordDeleteBinding
import com.pelredor.tpe.extension.platformTag

class FavoriteKeywordDeleteRecyclerViewAdapter(
    private val searchKeywords: List<SearchKeywordEntity.SearchKeyword>,
    val onItemListener: OnItemListener
) : RecyclerView.Adapter<FavoriteKeywordDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFavoriteKeywordDeleteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = searchKeywords[position]
        holder.apply {
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // state does not fire onCheck for the previous item.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isSelected
            checkBox.setOnCheckedChangeListener { compoundButton, isSelected ->
                item.isSelected = isSelected
                onItemListener.onCheck(position, isSelected)
            }
            textViewPlatformType.platformTag(item.platformType)
            textViewKeyword.text = item.keyword
            itemView.setOnClickListener {
                // Tapping the row only flips the checkbox, which runs the listener above, so a row
                // tap and a checkbox tap update the item and notify in the same way.
                checkBox.isChecked = !item.isSelected
            }
        }
    }

    override fun getItemCount(): Int {
        return searchKeywords.size
    }

    fun setAllSelect(isSelect: Boolean) {
        // Every item is changed in place and the whole list is rebound. onCheck is not called for
        // these changes, because each bind clears the listener before setting the checkbox.
        for (index in searchKeywords.indices) {
            searchKeywords[index].isSelected = isSelect
        }

        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemFavoriteKeywordDeleteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val checkBox: CheckBox = binding.checkBox
        val textViewPlatformType: TextView = binding.textViewPlatformType
        val textViewKeyword: TextView = binding.textViewKeyword
    }

    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
    }
}
