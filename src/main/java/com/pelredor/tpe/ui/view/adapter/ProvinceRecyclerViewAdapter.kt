/*
 * Lists city or province entries by their text and reports the tapped entry to the screen that
 * hosts it. The adapter keeps the Context it was given. When a row's root layout is tapped, it
 * checks whether that context is ActivityChooseProvince or ActivityChooseCountry and passes the
 * entry to that screen's setSelectedProvince. Any other context ignores the tap.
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

class ProvinceRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityTaiwanCities.ListItem>
)
    : RecyclerView.Adapter<ProvinceRecyclerViewAdapter.ViewHolder>()
{


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflation uses the stored context, the same object onClick later checks for its activity
        // type.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_country, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].text
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        /**
         * The listener is attached once when the holder is created, not on each bind, so onClick
         * reads adapterPosition at tap time to find the entry the holder currently shows.
         */
        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            p0?.let {
                when(it) {
                    llRoot -> {
                        if(context is ActivityChooseProvince)
                            context.setSelectedProvince(mList[adapterPosition])
                        else if(context is ActivityChooseCountry)
                            context.setSelectedProvince(mList[adapterPosition])
                    }
                }
            }
        }
    }
}
