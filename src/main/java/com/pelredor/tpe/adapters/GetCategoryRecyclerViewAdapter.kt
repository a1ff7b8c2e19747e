/*
 * Lists categories by name, one row per EntityGetCategory.ListItem, and reports a tapped category
 * to the hosting activity. Each holder wires its click listener once in init and looks up the item
 * by adapterPosition at click time.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityChooseCategory
import com.pelredor.tpe.entities.EntityGetCategory

class GetCategoryRecyclerViewAdapter(private val context: Context, private val mList:List<EntityGetCategory.ListItem>)
            : RecyclerView.Adapter<GetCategoryRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): GetCategoryRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: GetCategoryRecyclerViewAdapter.ViewHolder?, position: Int) {
        holder!!.tvCategoryTitle.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCategoryTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)

        init {
            // The context given to the constructor must be an ActivityChooseCategory, or this cast
            // throws a ClassCastException on the first tap. The same context also inflates each
            // row in onCreateViewHolder.
            llRoot.setOnClickListener {
                (context as ActivityChooseCategory)
                        .setSelectedCategory(mList[adapterPosition])
            }
        }
    }
}
