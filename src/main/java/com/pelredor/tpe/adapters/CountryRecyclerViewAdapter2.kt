/*
 * Same as CountryRecyclerViewAdapter, but the selected country goes to ActivityChooseCountry2. The
 * context passed in must be that activity, because onCreateViewHolder casts it and throws
 * ClassCastException otherwise. Rows show cnName, and a tap on a row's root hands the item at the
 * holder's adapter position to setSelectedCountryItem.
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
import com.pelredor.tpe.activities.ActivityChooseCountry2
import com.pelredor.tpe.entities.EntityCountry

class CountryRecyclerViewAdapter2 (private val context : Context, private val mList : MutableList<EntityCountry.CountryItem>) : RecyclerView.Adapter<CountryRecyclerViewAdapter2.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        // The cast requires the context to be an ActivityChooseCountry2 and fails at holder
        // creation if it is not.
        return ViewHolder(view, mList, context as ActivityChooseCountry2)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Binding sets only the name; the click handler reads the item fresh from the list.
        holder!!.tvCountryName.text = mList[position].cnName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView : View, private val list : MutableList<EntityCountry.CountryItem>, var activity: ActivityChooseCountry2) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)

        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        /**
         * The holder registers itself only on llRoot, so the view check limits selection to taps
         * on that row container.
         */
        override fun onClick(view: View?) {
            if (view == llRoot){
                activity.setSelectedCountryItem(list[adapterPosition])
            }
        }
    }
}
