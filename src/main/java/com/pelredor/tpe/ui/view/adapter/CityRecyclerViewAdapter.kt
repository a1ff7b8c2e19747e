/*
 * Lists the districts of a city as zip code plus name and hands a tapped entry to the hosting
 * screen. The constructor context is used both to inflate rows and to receive the selection. The
 * selection is delivered only when that context is one of the two chooser activities.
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
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.ui.view.activity.ActivityChooseCountry
import com.pelredor.tpe.ui.view.activity.ActivityChooseProvince

class CityRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityTaiwanCities.Children>
) : RecyclerView.Adapter<CityRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entityCity = mList[position]
        // The zip code and the name are joined by a single space.
        holder.tvCountryName.text = entityCity.zipcode + " " + entityCity.text
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder is its own click listener, so each tap resolves the entry from the holder's
     * current position rather than from a value captured at bind time.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout
        val tvCountryName: TextView

        init {
            llRoot = itemView.findViewById(R.id.llRoot)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)
            // Only the root layout listens for clicks.
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v == llRoot) {
                // If the context is neither chooser activity, the tap does nothing.
                if (context is ActivityChooseProvince) {
                    context.setSelectedCity(mList[adapterPosition])
                } else if (context is ActivityChooseCountry) {
                    context.setSelectedCity(mList[adapterPosition])
                }
            }
        }
    }

}
