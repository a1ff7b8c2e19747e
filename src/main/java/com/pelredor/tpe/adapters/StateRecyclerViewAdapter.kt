/*
 * Shows state entries by name and reports the tapped one to the country-choosing activity. Each
 * row shows the entry's cnName. A tap on the row's llRoot calls setSelectedStateItem on the
 * activity with the entry at that row's current position.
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
import com.pelredor.tpe.activities.ActivityChooseCountry
import com.pelredor.tpe.entities.EntityState

class StateRecyclerViewAdapter(private val context: Context, private val mList: List<EntityState.Item>) : RecyclerView.Adapter<StateRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): StateRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_country, parent, false)
        // The context is cast to ActivityChooseCountry, so this adapter only works when it is
        // built with that activity as its context; any other Context throws ClassCastException
        // here.
        return StateRecyclerViewAdapter.ViewHolder(view, mList, context as ActivityChooseCountry)
    }

    override fun onBindViewHolder(holder: StateRecyclerViewAdapter.ViewHolder?, position: Int) {
        holder!!.tvCountryName.text = mList[position].cnName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View, private val list: List<EntityState.Item
        >, var activity: ActivityChooseCountry) : RecyclerView.ViewHolder(itemView)
        , View.OnClickListener {


        override fun onClick(view: View?) {
            // Only llRoot has this holder as its click listener, so this check matches every tap
            // that reaches onClick.
            if (view == llRoot) {
                activity.setSelectedStateItem(list[adapterPosition])
            }
        }

        /**
         * Declared below onClick, but property initializers run in source order before the init
         * block, so llRoot is already set when init registers the listener.
         */
        private val llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)
        val tvCountryName = itemView.findViewById<TextView>(R.id.tvCountryName)
        init {
            llRoot.setOnClickListener(this)
        }

    }
}
