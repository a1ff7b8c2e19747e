/*
 * Lists every RefundReasonOfMemberType constant in declaration order, one row each. A row tap is
 * passed to an optional listener along with the row's position and constant. The rows come only
 * from the enum, so no data list is needed.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.databinding.ItemRefundReasonBinding
import com.pelredor.tpe.enumeration.RefundReasonOfMemberType

/**
 * When no listener is given, row taps do nothing.
 */
class RefundReasonRecyclerViewAdapter(private val onItemClickListener: OnItemClickListener? = null) :
    RecyclerView.Adapter<RefundReasonRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemRefundReasonBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener{
        fun onItemClick(position: Int, refundReasonOfMemberType: RefundReasonOfMemberType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRefundReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position is used as an index into the enum's values, so row 0 is the first declared
        // constant.
        val item = RefundReasonOfMemberType.values()[position]
        viewHolder.binding.textViewName.text = item.text
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        // Matches the size of values(), which keeps every bound position a valid index.
        return RefundReasonOfMemberType.values().size
    }
}
