/*
 * Shows each string in similarWords as a one-text row. A tap reports the row index and the word to
 * OnItemListener. The list is only read, so the adapter holds no selection or other state of its
 * own.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.databinding.ItemSimilarWordBinding

class SimilarWordRecyclerViewAdapter(
    private val similarWords: List<String>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<SimilarWordRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onItemClick(position: Int, similarWord: String)
    }

    /**
     * The holder keeps just the word's TextView, not the whole binding.
     */
    inner class ViewHolder(binding: ItemSimilarWordBinding) : RecyclerView.ViewHolder(binding.root) {
        val textTextWord: TextView = binding.textTextWord
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {

        val binding = ItemSimilarWordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder, position: Int
    ) {
        val similarWord = similarWords[position]
        viewHolder.textTextWord.text = similarWord
        // The position and word are captured at bind time, and the word is passed along so the
        // listener need not look it up again.
        viewHolder.itemView.setOnClickListener { onItemListener.onItemClick(position, similarWord) }
    }

    override fun getItemCount(): Int = similarWords.size
}
