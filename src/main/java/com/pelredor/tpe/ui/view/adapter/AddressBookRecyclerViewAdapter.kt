/*
 * Shows a fixed list of address-book entries in a RecyclerView, one item_address row per entry.
 * onBindViewHolder fills each row with the member name, a default badge, the province, city and
 * street merged by a format string, and the country. Tapping a row passes its position and entry
 * to the optional listener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook

/**
 * Only this adapter reads the list, and it has no notify calls, so a caller that changes the list
 * must notify the adapter itself.
 */
class AddressBookRecyclerViewAdapter(private val addressList: List<EntityAddressBook.ListItem>,
                                     private val onItemListener:OnItemListener? = null) : RecyclerView.Adapter<AddressBookRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onItemClickByEditAddress(position: Int,addressItem: EntityAddressBook.ListItem)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = addressList[position]

        holder.tvAddressName.text = item.address_membername

        // Both states are set because holders are recycled. GONE also drops the badge's space, so
        // rows without a default entry close up.
        holder.textViewIdDefault.visibility = if(item.isDefault) View.VISIBLE else View.GONE

        // The common_combine_str format receives three arguments, in order: province, city and
        // street address.
        holder.tvAddress.text = String.format(holder.itemView.context.getString(R.string.common_combine_str),
                                    addressList[position].address_provincename,item.address_cityname,item.address_address)

        holder.tvCountry.text = item.address_countryname

        // The listener is optional, so with none passed in, taps are ignored.
        holder.itemView.setOnClickListener {
            onItemListener?.onItemClickByEditAddress(position,item)
        }

    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Define the views within each item layout here
        val tvAddressName: TextView = itemView.findViewById(R.id.tvAddressName)
        val textViewIdDefault:TextView = itemView.findViewById(R.id.textViewIdDefault)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
    }
}
