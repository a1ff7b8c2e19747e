/*
 * Lists country names from a fixed list and reports each tap to an optional listener, passing the
 * tapped row's position and item. With no listener, taps do nothing.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityCountry.CountryItem

class CountryRecyclerViewAdapter(
    private val mList: List<CountryItem>,
    private val onItemListener: OnItemListener? = null,
) : RecyclerView.Adapter<CountryRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener{
        fun onCheckItem(position: Int,countryItem: CountryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countryItem = mList[position]
        holder.tvCountryName.text = countryItem.cnName
        // The click listener is replaced on every bind, so a recycled row reports the position and
        // item it was most recently bound to.
        holder.itemView.setOnClickListener {
            onItemListener?.onCheckItem(position,countryItem)
        }
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
    }
}
