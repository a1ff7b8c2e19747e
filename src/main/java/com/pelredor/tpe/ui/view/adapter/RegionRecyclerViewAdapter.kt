/*
 * Shows the cnName of each country item in a list. A tapped row's CountryItem is handed to
 * ActivityChooseRegion. The holder is a nested class, not an inner one, so the adapter passes it
 * the list and the activity through its constructor.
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
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.ui.view.activity.ActivityChooseRegion

class RegionRecyclerViewAdapter(private val context: Context, private val mList: List<EntityCountry.CountryItem>) : RecyclerView.Adapter<RegionRecyclerViewAdapter.ViewHolder>() {

    /**
     * Reads the item at adapterPosition from the shared list when clicked.
     */
    class ViewHolder(itemView: View, private val list: List<EntityCountry.CountryItem>, var activity: ActivityChooseRegion) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot : LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Only clicks on llRoot are forwarded. Any other view that uses this listener is
            // ignored.
            if(v == llRoot){
                activity.setSelectedCountryItem(list[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        // The context must be an ActivityChooseRegion, or this cast throws ClassCastException on
        // the first inflation.
        val activity = context as ActivityChooseRegion
        return ViewHolder(view, mList, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the name is bound here. The click target is looked up by position when tapped.
        holder.tvCountryName.text = mList[position].cnName
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
