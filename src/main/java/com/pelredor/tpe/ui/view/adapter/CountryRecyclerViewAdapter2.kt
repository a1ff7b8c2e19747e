/*
 * Lists country names and, on a tap, passes the tapped CountryItem to ActivityChooseCountry2
 * through setSelectedCountryItem. The constructor's context must be that activity, because every
 * new holder casts it, and any other context throws a ClassCastException. Click handling is set
 * once per holder, and the row is looked up by adapterPosition when the tap happens, not when the
 * row is bound.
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
import com.pelredor.tpe.data.source.remote.entity.EntityCountry.CountryItem
import com.pelredor.tpe.ui.view.activity.ActivityChooseCountry2

class CountryRecyclerViewAdapter2(
    private val context: Context,
    private val mList: List<CountryItem>,
) : RecyclerView.Adapter<CountryRecyclerViewAdapter2.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(view, mList, context as ActivityChooseCountry2)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].cnName
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(
        itemView: View,
        private val list: List<CountryItem>,
        var activity: ActivityChooseCountry2,
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)


        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Only the root layout has this listener registered, so this check passes for its
            // clicks.
            if (v == llRoot) {
                activity.setSelectedCountryItem(list[adapterPosition])
            }
        }

    }

}
