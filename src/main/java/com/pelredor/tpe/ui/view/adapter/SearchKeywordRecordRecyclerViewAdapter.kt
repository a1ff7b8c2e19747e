/*
 * Shows a list of saved search keywords, one row each, where each row's trailing icon acts in one
 * of two modes chosen by SearchKeywordRecordState. onBindViewHolder reads the current keyword list
 * and mode every time a row is bound, and routes taps to OnItemListener. A tap on the row reports
 * a click, and a tap on the icon reports either a copy or a delete. setSearchKeywords and
 * setSearchKeywordRecordState swap the held list or mode and then rebind every row, so changes
 * made through them show on screen at once.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.entity.SearchKeyword
import com.pelredor.tpe.databinding.ItemSearchKeywordRecordBinding

/**
 * [RecyclerView.Adapter] that can display a [SearchKeyword].
 */
class SearchKeywordRecordRecyclerViewAdapter(
    private var searchKeywords: List<SearchKeyword>,
    private val onItemListener: OnItemListener,
    private var searchKeywordRecordState: SearchKeywordRecordState = SearchKeywordRecordState.COPY
) : RecyclerView.Adapter<SearchKeywordRecordRecyclerViewAdapter.ViewHolder>() {

    /**
     * Selects both the icon image and which listener callback the icon fires; COPY is used when
     * the constructor is given no state.
     */
    enum class SearchKeywordRecordState{
        COPY,
        DELETE
    }

    interface OnItemListener{
        fun onDelete(position: Int, keyword: String)
        fun onCopy(position: Int, keyword: String)
        fun onClickItem(position: Int, keyword: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemSearchKeywordRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = searchKeywords[position]
        viewHolder.tvSearchRecord.text = item.keyword
        viewHolder.itemView.setOnClickListener {
            onItemListener.onClickItem(position, item.keyword)
        }
        // Both branches set the image and replace the click listener, so a recycled row never
        // keeps the other mode's icon or action.
        when(searchKeywordRecordState){
            SearchKeywordRecordState.COPY -> {
                viewHolder.imageViewSearch.setImageResource(R.drawable.search_arrow)
                viewHolder.imageViewSearch.setOnClickListener {
                    onItemListener.onCopy(position, item.keyword)
                }
            }
            SearchKeywordRecordState.DELETE -> {
                viewHolder.imageViewSearch.setImageResource(R.drawable.tdgb_appicon_keyword_close)
                viewHolder.imageViewSearch.setOnClickListener {
                    onItemListener.onDelete(position, item.keyword)
                }
            }
        }

        // Only the final row hides its divider: with three keywords, positions 0 and 1 show it and
        // position 2 hides it. The else branch is needed because a recycled view may arrive with
        // its divider already hidden.
        if(position == searchKeywords.lastIndex){
            viewHolder.viewDivider.visibility = View.GONE
        }else{
            viewHolder.viewDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = searchKeywords.size

    fun setSearchKeywords(searchKeywords: List<SearchKeyword>){
        this.searchKeywords = searchKeywords
        // Rebinds every row, which also moves the hidden divider to the new last position.
        this.notifyDataSetChanged()
    }

    fun setSearchKeywordRecordState(searchKeywordRecordState: SearchKeywordRecordState){
        this.searchKeywordRecordState = searchKeywordRecordState
        // Rebinds all rows so every visible icon switches its image and callback together.
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemSearchKeywordRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvSearchRecord: TextView = binding.tvSearchRecord
        val imageViewSearch: ImageView = binding.imageViewSearch
        val viewDivider: View = binding.viewDivider
    }

}
