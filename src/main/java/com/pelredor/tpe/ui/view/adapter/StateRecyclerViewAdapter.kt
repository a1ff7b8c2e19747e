/*
 * Shows states by their cnName in item_country rows and passes the tapped state to the hosting
 * ActivityChooseCountry through setSelectedStateItem. The adapter's context must be that activity,
 * since each new ViewHolder casts it; any other context makes the cast throw.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityState
import com.pelredor.tpe.ui.view.activity.ActivityChooseCountry

class StateRecyclerViewAdapter(private val context: Context, private val mList: List<EntityState.Item>)
    : RecyclerView.Adapter<StateRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(itemView: View,private val list: List<EntityState.Item>, var activity : ActivityChooseCountry) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot : LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName : TextView = itemView.findViewById(R.id.tvCountryName)

        /**
         * The click listener is attached once per holder, so onClick looks up the item by
         * adapterPosition at tap time instead of keeping a position from a bind.
         */
        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when(v){
                llRoot -> activity.setSelectedStateItem(list[adapterPosition])
                else -> {
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false),mList,context as ActivityChooseCountry)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        // Only the name is bound here; the click path needs no rebinding because it reads the list
        // directly.
        holder.tvCountryName.text = item.cnName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
