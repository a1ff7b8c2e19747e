/*
 * Lists special services as checkboxes whose own label carries the service name with its formatted
 * price. As in the bidding variant, each item's isSelected is changed in place. Every toggle
 * reports the changed position and then the ids of all selected services in list order. The row
 * has no click handler, so only the checkbox itself toggles.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.databinding.ItemSpecialServiceOnCreateOrderBinding
import com.pelredor.tpe.extension.convertSpecialServicePriceByDescription

class SpecialServiceOnCreateOrderRecyclerViewAdapter(
    private val specialServices: List<SpecialServiceEntity.SpecialService>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<SpecialServiceOnCreateOrderRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onCheckItem(position: Int, isChecked: Boolean)
        fun onSelectedItemByIds(ids: List<String>)
    }

    /**
     * The holder exposes the whole binding, and the checkbox is reached through it.
     */
    inner class ViewHolder(val binding: ItemSpecialServiceOnCreateOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpecialServiceOnCreateOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = specialServices[position]

        // The label is set on each bind from the price's currency and value plus the service name.
        item.let { specialService ->
            viewHolder.binding.checkBox.setText(
                viewHolder.binding.checkBox.context.convertSpecialServicePriceByDescription(
                    currency = specialService.price.currency,
                    price = specialService.price.value,
                    specialServiceName = specialService.name,
                )
            )
            // Clearing the listener first keeps the restored isChecked from triggering the
            // listener of the row this view last showed.
            viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
            viewHolder.binding.checkBox.isChecked = specialService.isSelected
            viewHolder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                specialService.isSelected = isChecked
                onItemListener.onCheckItem(position, isChecked)

                // The full selected set is rebuilt from every service after each change, not just
                // the toggled one.
                val selectedItem = specialServices.filter { it.isSelected }.map { it.id }
                onItemListener.onSelectedItemByIds(selectedItem)
            }
        }
    }

    override fun getItemCount(): Int = specialServices.size
}
