/*
 * Shows address-book entries in a RecyclerView and hands a tapped entry to the owning fragment's
 * listener for editing. The adapter inflates item_address rows and fills name, combined address
 * and country from each ListItem at bind time. Each ViewHolder gets the same fragment and list
 * that the adapter uses. Its click handler can therefore look up the tapped row by position and
 * call toEditAddress(true, item).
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
import com.pelredor.tpe.entities.EntityAddressBook.ListItem
import com.pelredor.tpe.fragments.FragmentMemAddressList

class AddressBookRecyclerViewAdapter(val fragment: FragmentMemAddressList, private val context: Context, private val mList: List<ListItem>) : RecyclerView.Adapter<AddressBookRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AddressBookRecyclerViewAdapter.ViewHolder {
        // Passing parent with attachToRoot false applies the row root's layout params without
        // adding the view, since RecyclerView attaches holders itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false)
        return ViewHolder(view,fragment,mList)

    }

    override fun onBindViewHolder(holder: AddressBookRecyclerViewAdapter.ViewHolder?, position: Int) {

        holder!!.tvAddressName.text = mList[position].address_membername
        // Province, city and street address are passed to the common_combine_str resource as three
        // format arguments, in that order.
        holder.tvAddress.text = context.getString(R.string.common_combine_str).format(mList[position].address_provincename,mList[position].address_cityname,mList[position].address_address)
        holder.tvCountry.text = mList[position].address_countryname
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(itemView: View,val fragment:FragmentMemAddressList,private val list: List<ListItem>) : RecyclerView.ViewHolder(itemView) {

        val tvAddressName : TextView = itemView.findViewById(R.id.tvAddressName)
        val tvAddress : TextView = itemView.findViewById(R.id.tvAddress)
        val tvCountry : TextView = itemView.findViewById(R.id.tvCountry)
        private val llRoot : LinearLayout = itemView.findViewById(R.id.llRoot)

        init {

            // adapterPosition is read when the click happens rather than captured at bind time, so
            // a recycled holder resolves to the row it currently shows.
            llRoot.setOnClickListener { fragment.mListener!!.toEditAddress(true,list[adapterPosition]) }

        }
    }
}
