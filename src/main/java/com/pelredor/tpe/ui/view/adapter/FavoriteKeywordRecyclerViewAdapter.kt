/*
 * Shows saved search keywords below a header row that states how many there are. Adapter position
 * 0 is the header, and each later position maps to searchKeywords at position - 1. When the list
 * is empty, neither a header nor any rows are shown. Keyword rows show the platform tag, keyword
 * and memo, and report taps and memo-edit taps through OnItemClickListener using the list index,
 * not the adapter position.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.databinding.ItemFavoriteKeywordBinding
import com.pelredor.tpe.databinding.ItemHeaderByAmountBinding
import com.pelredor.tpe.extension.platformTag

class FavoriteKeywordRecyclerViewAdapter(
    private val searchKeywords: List<SearchKeywordEntity.SearchKeyword>,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header type is returned only for position 0, and the item type for every later position.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(
                ItemHeaderByAmountBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            ViewHolder(
                ItemFavoriteKeywordBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType comes from getItemViewType, so each cast below matches the holder built for
        // that type in onCreateViewHolder. The header text is the list size passed as a format
        // argument and then parsed as HTML.
        if (holder.itemViewType == VIEW_TYPE_HEADER) {
            (holder as HeaderViewHolder).textViewAmount.text = HtmlCompat.fromHtml(
                String.format(
                    holder.itemView.context.getString(R.string.common_keyword_total),
                    searchKeywords.size
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            // This steps past the header, so adapter position 3 reads searchKeywords[2]. The
            // listeners below report this shifted index, so callers can index searchKeywords
            // directly.
            val adjustedPosition = position - 1
            val item = searchKeywords[adjustedPosition]
            (holder as ViewHolder).apply {
                textViewPlatformType.platformTag(item.platformType)
                textViewKeyword.text = item.keyword
                textViewMemo.text = item.memo
                itemView.setOnClickListener {
                    onItemClickListener.onClick(adjustedPosition)
                }
                imageViewEditMemo.setOnClickListener {
                    onItemClickListener.onEdit(adjustedPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The header is counted only when there is at least one keyword. For example, 4 keywords
        // give 5 rows and 0 keywords give 0 rows, so a header never appears alone.
        return if (searchKeywords.isNotEmpty()) {
            searchKeywords.size + 1
        } else {
            searchKeywords.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header. Because getItemCount is 0 for an empty list, this
        // method is never asked for a position without items behind it.
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    inner class ViewHolder(binding: ItemFavoriteKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textViewPlatformType: TextView = binding.textViewPlatformType
        val textViewKeyword: TextView = binding.textViewKeyword
        val textViewMemo: TextView = binding.textViewMemo
        val imageViewEditMemo: ImageView = binding.imageViewEditMemo
    }

    inner class HeaderViewHolder(binding: ItemHeaderByAmountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textViewAmount: TextView = binding.textViewAmount
    }

    /**
     * Both callbacks receive the index into searchKeywords with the header already subtracted.
     */
    interface OnItemClickListener {
        fun onClick(position: Int)
        fun onEdit(position: Int)
    }
}
