/*
 * Lists popular keywords in a RecyclerView with one keyword name per row, and sends a tapped
 * keyword to the hosting search activity as a hot-keyword search.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySearch
import com.pelredor.tpe.entities.EntityPopularKeywords
import com.pelredor.tpe.fragments.FragmentSearchResult

class KeywordsRecyclerViewAdapter(private val context: Context, private val mList : List<EntityPopularKeywords.ListItem>) : RecyclerView.Adapter<KeywordsRecyclerViewAdapter.ViewHolder>() {

    /**
     * The cast runs once at construction, so the adapter can only be built with an ActivitySearch
     * context; any other context throws ClassCastException here.
     */
    val activity = context as ActivitySearch

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder((LayoutInflater.from(context).inflate(R.layout.item_keyword_list, parent, false)))
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvKeyword.text = mList[position].keywordtr_name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvKeyword = itemView.findViewById(R.id.tvKeyword) as TextView

        init{
            // Reads adapterPosition at click time rather than the bound position, so the keyword
            // sent matches the row's current place in mList.
            tvKeyword.setOnClickListener {
                activity.toSearchResult(mList[adapterPosition].keywordtr_name, FragmentSearchResult.SearchType.HOT_KEYWORD)
            }
        }
    }
}
