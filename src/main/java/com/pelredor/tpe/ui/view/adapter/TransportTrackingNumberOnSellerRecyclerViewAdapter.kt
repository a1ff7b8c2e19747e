/*
 * Shows a list of tracking number strings, each with an optional copy icon. Tapping the icon
 * copies the row's text through the copy extension and, only when that returns true, shows a toast
 * and notifies the optional listener with the position and copied text. The listener and the icon
 * are both off by default.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.databinding.ItemTransportTrackingNumberOnSellerBinding
import com.pelredor.tpe.extension.copy

class TransportTrackingNumberOnSellerRecyclerViewAdapter(
    private val trackingNumberList: List<String>,
    private val onItemListener: OnItemListener? = null,
    private val isDisplayCopyIcon: Boolean = false
) : RecyclerView.Adapter<TransportTrackingNumberOnSellerRecyclerViewAdapter.ViewHolder>(){
    interface OnItemListener{
        fun onItemClickByCopy(position: Int ,trackingNumber:String)
    }

    class ViewHolder(val binding: ItemTransportTrackingNumberOnSellerBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransportTrackingNumberOnSellerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val trackingNumber = trackingNumberList[position]
        val binding = viewHolder.binding
        binding.textViewTrackingNumber.text = trackingNumber

        viewHolder.binding.imageViewTrackingNumberCopy.setOnClickListener {v->
            if(viewHolder.binding.textViewTrackingNumber.copy()){
                Toast.makeText(v.context,v.context.getString(R.string.common_str_copy_text), Toast.LENGTH_SHORT).show()
                // The text is read back from the TextView, which bind set to trackingNumber, so it
                // matches the list entry; a null listener skips the callback.
                onItemListener?.onItemClickByCopy(position,binding.textViewTrackingNumber.text.toString())
            }
        }

        // Applied on every bind; when false the icon is hidden, so its click handler cannot be
        // reached by a tap.
        viewHolder.binding.imageViewTrackingNumberCopy.isVisible = isDisplayCopyIcon

    }

    override fun getItemCount(): Int {
        return trackingNumberList.size
    }

}
