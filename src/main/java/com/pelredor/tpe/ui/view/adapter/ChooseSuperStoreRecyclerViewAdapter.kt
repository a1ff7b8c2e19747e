/*
 * Shows shipping fee choices as a single-choice list with a logo, name, delivery-day range, price
 * and a radio-style marker. Selection lives in the isSelected flags of the shared fee entities. A
 * click sets the flag on the clicked row only, tells the listener, and redraws the whole list so
 * every marker follows the flags.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ShipmentFeeLocalEntity
import com.pelredor.tpe.databinding.ItemChooseSuperStoreBinding
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView

class ChooseSuperStoreRecyclerViewAdapter(
    val shipmentFeeLocalEntity: ShipmentFeeLocalEntity,
    private val onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<ChooseSuperStoreRecyclerViewAdapter.ViewHolder>() {

    interface OnItemSelectedListener {
        /**
         * callback when a shipment fee is selected.
         * @param name: shipment fee name.
         * @param position: shipment fee position.
         */
        fun onItemSelected(name: String, position: Int)
    }

    override fun getItemCount(): Int {
        return shipmentFeeLocalEntity.shipmentFeeList.size
    }

    /**
     * The binding is used only for its root view; each child view is looked up by id on that root.
     */
    inner class ViewHolder(binding: ItemChooseSuperStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val simpleDraweeView: SimpleDraweeView = itemView.findViewById(R.id.simpleDraweeView)
        val textViewName: TextView = itemView.findViewById(R.id.textViewName)
        val textViewEstimatedDays: TextView = itemView.findViewById(R.id.textViewEstimatedDays)
        val textViewTransportCosts: TextView = itemView.findViewById(R.id.textViewTransportCosts)
        val imageViewSelect: ImageView = itemView.findViewById(R.id.imageViewSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemChooseSuperStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val shipmentFee = shipmentFeeLocalEntity.shipmentFeeList[position]
        viewHolder.simpleDraweeView.setImageFromUri(url = shipmentFee.imageUrl)
        viewHolder.textViewName.text = shipmentFee.name
        // The string resource is used as a format pattern that takes the minimum day count first
        // and then the maximum, for example 2 and 5 for delivery in two to five days.
        viewHolder.textViewEstimatedDays.text =
            viewHolder.itemView.context.getString(R.string.second_payment_deliver_days).format(
                shipmentFee.minDay, shipmentFee.maxDay
            )
        // The fee uses the same kind of pattern, with the currency first and then the price.
        viewHolder.textViewTransportCosts.text =
            viewHolder.itemView.context.getString(R.string.value_transport_fee).format(
                shipmentFee.currency, shipmentFee.price
            )
        // checkradio marks the selected fee and checkcircle marks every other fee.
        viewHolder.imageViewSelect.setImageResource(
            when (shipmentFee.isSelected) {
                true -> R.drawable.checkradio
                false -> R.drawable.checkcircle
            }
        )
        // The handler uses the position captured at bind time. Each click redraws all rows, so
        // every handler is bound again with its current position.
        viewHolder.itemView.setOnClickListener {
            // Setting each flag to whether its index matches leaves exactly one fee selected. For
            // example, clicking position 1 of three fees leaves the flags false, true, false.
            shipmentFeeLocalEntity.shipmentFeeList.forEachIndexed { index, shipmentFeeEntity ->
                shipmentFeeEntity.isSelected = index == position
            }
            onItemSelectedListener.onItemSelected(shipmentFee.name, position)
            // This runs after the listener, so the listener sees the updated flags before the rows
            // are rebound.
            notifyDataSetChanged()
        }
    }
}
