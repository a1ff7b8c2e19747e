/*
 * Lists service types as checkable rows. The selection lives in each item's isSelected field,
 * which is changed in place, so the list passed in doubles as the selection state. Each toggle
 * first reports the single changed position, then the ids of every selected item in list order.
 * Tapping the row and tapping the checkbox take the same path.
 */
package com.pelredor.tpe.ui.view.adapter

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.databinding.ItemSpecialServiceBinding
import com.pelredor.tpe.extension.convertSpecialServicePrice
import android.view.LayoutInflater
import android.view.ViewGroup

class SpecialServiceFromBidingRecyclerViewAdapter(
    private val serviceTypeList: List<EntityShipOrderInfo.ServiceType>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<SpecialServiceFromBidingRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onCheckItem(position: Int, isChecked: Boolean)
        fun onSelectedItemByIds(ids: List<String>)
    }

    inner class ViewHolder(binding: ItemSpecialServiceBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkBox: CheckBox = binding.checkBox
        val textViewName: TextView = binding.textViewName
        val textViewDescription: TextView = binding.textViewDescription
        val textViewPrice: TextView = binding.textViewPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpecialServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = serviceTypeList[position]

        // The old listener is removed before isChecked is restored. Otherwise, setting the state
        // on a recycled checkbox would fire the previous row's listener and flip that other item's
        // isSelected.
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = item.isSelected

        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onItemListener.onCheckItem(position, isChecked)

            // The selection is recomputed over the whole list. For example, with the first item
            // already selected and the third just checked, this gives the first and third ids in
            // that order.
            val selectedItem = serviceTypeList.filter { it.isSelected }.map { it.id }
            onItemListener.onSelectedItemByIds(selectedItem)
        }
        viewHolder.textViewName.text = item.name
        viewHolder.textViewDescription.text = item.description
        // The price text is built from the item's currency and price by
        // convertSpecialServicePrice.
        viewHolder.textViewPrice.text = viewHolder.itemView.context.convertSpecialServicePrice(item.currency, item.price)
        // Changing isChecked here fires the checkbox listener above, so a row tap updates the item
        // and notifies the listener exactly like a direct checkbox tap.
        viewHolder.itemView.setOnClickListener { viewHolder.checkBox.isChecked = !item.isSelected }
    }

    override fun getItemCount(): Int = serviceTypeList.size
}
