/*
 * Shows a list of tip strings with one per row, and a spacing view under every row except the
 * last.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.databinding.ItemProductTipBinding

class ProductTipRecyclerViewAdapter(private val texts: List<String>) :
    RecyclerView.Adapter<ProductTipRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemProductTipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val text = texts[position]
        viewHolder.binding.apply {
            textViewText.text = text
            // The gap is hidden only for the row at lastIndex. With three texts, rows 0 and 1 show
            // it and row 2 does not. With a single text, no gap is shown.
            viewBottomGap.isVisible = position != texts.lastIndex
        }
    }

    override fun getItemCount(): Int {
        return texts.size
    }
}
