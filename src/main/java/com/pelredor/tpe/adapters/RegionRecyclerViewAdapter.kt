/*
 * Lists countries by their cnName and reports a tapped row to ActivityChooseRegion through
 * setSelectedCountryItem. onCreateViewHolder casts the context to that activity, which throws for
 * any other context. Each holder gets that activity and the same list.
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
import com.pelredor.tpe.activities.ActivityChooseRegion
import com.pelredor.tpe.entities.EntityCountry

class RegionRecyclerViewAdapter (private val context: Context, private val mList: List<EntityCountry.CountryItem>) : RecyclerView.Adapter<RegionRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)

        return ViewHolder(view,mList,context as ActivityChooseRegion)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvCountryName.text = mList.get(position).cnName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * A nested class, not inner, so the list and activity come in through the constructor.
     */
    class ViewHolder(itemView: View,private val list:List<EntityCountry.CountryItem>,var activity: ActivityChooseRegion) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Only taps on the row root count; the holder is registered only there.
            if(v == llRoot)
                // adapterPosition is read at tap time, so the item matches the row shown now.
                activity.setSelectedCountryItem(list.get(adapterPosition))
        }
    }

}
