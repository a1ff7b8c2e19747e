/*
 * Shows the names of popular keywords in a list capped at six rows and reports taps back to the
 * caller. onBindViewHolder sets each row's text from the keyword list and adds a click listener
 * that passes only the bound position to OnItemListener, so the caller looks up the keyword
 * itself.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.data.source.remote.entity.PopularKeywordEntity
import com.pelredor.tpe.databinding.ItemPopularKeywordBinding

class PopularKeywordRecyclerViewAdapter(
    private val popularKeywords: List<PopularKeywordEntity.PopularKeywords>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<PopularKeywordRecyclerViewAdapter.ViewHolder>() {

    companion object {
        private const val MAXIMUM_SIZE = 6
    }

    interface OnItemListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(binding: ItemPopularKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        val textViewKeyword: TextView = binding.textViewKeyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPopularKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val keywords = popularKeywords[position]
        viewHolder.textViewKeyword.text = keywords.name
        viewHolder.itemView.setOnClickListener {
            onItemListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        // The count is the smaller of the list size and MAXIMUM_SIZE: with ten keywords only
        // indices 0 to 5 are ever bound, and with four keywords all four are shown.
        return if (popularKeywords.size <= MAXIMUM_SIZE) popularKeywords.size else MAXIMUM_SIZE
    }
}
