/*
 * Shows the transport ways held by one entity and lets the user pick one of those whose minimum
 * weight the total weight reaches. Each bind reads the entity's list by position, and the
 * selection flag lives on the list items themselves. A click clears every flag, sets the clicked
 * item, reports it to the listener and redraws all rows. That redraw then paints the chosen row
 * with the highlight background.
 */
package com.pelredor.tpe.ui.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ShipTransferWayEntity
import com.pelredor.tpe.databinding.ItemShipTransportWayBinding

class ShipTransportWayRecyclerViewAdapter(
    private val shipTransferWayEntity: ShipTransferWayEntity,
    private val totalWeight: Float,
    private val onItemSelectedListener: OnItemSelectedListener
) :
    RecyclerView.Adapter<ShipTransportWayRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemShipTransportWayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        shipTransferWayEntity.getShipTransferWayList()[position].let { shipTransferWay ->
            viewHolder.textViewTransportTitle.text = shipTransferWay.text
            viewHolder.viewContent.apply {
                // A way is clickable only when totalWeight is at least its minLimitWeight. For
                // example, with totalWeight 4.5, a way with limit 5 gets the grey background and
                // no click listener.
                if (totalWeight >= shipTransferWay.minLimitWeight) {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
                    setOnClickListener {
                        shipTransferWayEntity.getShipTransferWayList().forEach {
                            it.isSelected = false
                        }
                        shipTransferWay.isSelected = true
                        onItemSelectedListener.onItemSelected(position, shipTransferWay)
                        // The whole list is refreshed because the previously selected row, at
                        // another position, must also lose its highlight.
                        notifyDataSetChanged()
                    }
                } else {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef_stroke_1dp_d7d7d7)
                    // Holders are reused, so the listener must be cleared here; otherwise a row
                    // that was bound earlier as available would keep its click handler.
                    setOnClickListener(null)
                }
                // This runs after the availability branch, so the selected background overrides
                // whichever of the two backgrounds was just set.
                if (shipTransferWay.isSelected) {
                    setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
                }
            }
        }
    }

    override fun getItemCount(): Int = shipTransferWayEntity.getShipTransferWayList().size

    inner class ViewHolder(binding: ItemShipTransportWayBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewContent: View = binding.viewContent
        val textViewTransportTitle: TextView = binding.textViewTransportTitle
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, shipTransferWay: ShipTransferWayEntity.ShipTransferWay)
    }
}
