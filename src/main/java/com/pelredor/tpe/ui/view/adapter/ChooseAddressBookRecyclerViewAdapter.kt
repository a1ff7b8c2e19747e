/*
 * Shows addresses as a single-choice list in which the selected item shows a check icon. A tap
 * clears isSelected on the first selected item, sets it on the tapped item and passes the position
 * to the listener. It then rebinds all rows so every icon matches the flags. The flags are changed
 * on the list items themselves, so the caller's list sees the new selection. Items whose isEnable
 * is false are drawn in grey with a disabled icon.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.ItemChooseAddressBinding

class ChooseAddressBookRecyclerViewAdapter(
    val addressItems: List<EntityAddressBook.ListItem>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ChooseAddressBookRecyclerViewAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(val binding: ItemChooseAddressBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = addressItems[position]
        viewHolder.binding.apply {
            textViewReceiver.text = item.address_membername
            // The parts are joined directly, with no separator, in the order zipcode, country,
            // province, city, address.
            textViewReceiveAddress.text = item.address_zipcode + item.address_countryname + item.address_provincename + item.address_cityname + item.address_address
            textViewContactPhone.text = item.address_phone
            if(item.isSelected)
                imageViewCheck.setImageResource(R.drawable.checkradio)
            else
                imageViewCheck.setImageResource(R.drawable.checkcircle)
        }

        viewHolder.itemView.setOnClickListener {
            // Clearing the previous choice before setting this one keeps at most one item
            // selected, provided at most one was selected before.
            addressItems.find { it.isSelected }?.isSelected = false
            item.isSelected = true
            onItemClickListener.onItemClick(position)
            notifyDataSetChanged()
        }

        // This runs after the selection icon is set, so a disabled item shows the disabled icon
        // whatever its isSelected flag says.
        if(!item.isEnable){
            viewHolder.binding.imageViewCheck.setImageResource(R.drawable.circle_disable)
        }

        viewHolder.itemView.isEnabled = item.isEnable

        // The colour and enabled state are set in both cases because a recycled holder would
        // otherwise keep an earlier row's grey or normal look.
        val color = ContextCompat.getColor(
            viewHolder.itemView.context,
            if(item.isEnable) android.R.color.black else R.color.color_cccccc)
        viewHolder.binding.apply {
            textViewReceiverTitle.setTextColor(color)
            textViewReceiver.setTextColor(color)
            textViewReceiveAddressTitle.setTextColor(color)
            textViewReceiveAddress.setTextColor(color)
            textViewContactPhoneTitle.setTextColor(color)
            textViewContactPhone.setTextColor(color)
        }
    }

    override fun getItemCount(): Int {
        return addressItems.size
    }
}
