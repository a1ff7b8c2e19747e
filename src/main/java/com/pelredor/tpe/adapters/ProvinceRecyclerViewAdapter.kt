/*
 * Lists Taiwan city items by name in item_country rows and reports a tapped item back to the
 * hosting screen. ViewHolder is an inner class, so its click handler can reach the adapter's
 * context and list. The handler checks the context's type and calls setSelectedProvince on
 * whichever of the two chooser activities hosts the list.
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
import com.pelredor.tpe.activities.ActivityChooseProvince
import com.pelredor.tpe.entities.EntityTaiwanCities

class ProvinceRecyclerViewAdapter(private val context: Context, private val mList: List<EntityTaiwanCities.ListItem>) : RecyclerView.Adapter<ProvinceRecyclerViewAdapter.ViewHolder>() {

    /**
     * Registers itself as the row's click listener in init, so each holder keeps one listener for
     * its lifetime.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout
        val tvCountryName: TextView

        override fun onClick(v: View?) {
            if (v == llRoot) {
                // Any other context type leaves the tap with no effect, and taps on views other
                // than llRoot are ignored.
                if (context is ActivityChooseProvince) {
                    context.setSelectedProvince(mList[adapterPosition])
                }else if (context is ActivityChooseCountry) {
                    context.setSelectedProvince(mList[adapterPosition])
                }
            }
        }

        init {
            llRoot = itemView.findViewById<View>(R.id.llRoot) as LinearLayout
            llRoot.setOnClickListener(this)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvCountryName.text = mList[position].text
    }
}
