/*
 * Lists special services as checkable rows and reports each selection change to an OnItemListener.
 * Each checkbox mirrors the isSelected flag on its entity, so selection lives in the passed list,
 * not in views, and survives recycling. A toggle from the checkbox or a row tap writes the flag
 * back, then sends the row's position and the ids of all selected entities.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.databinding.ItemSpecialServiceBinding
import com.pelredor.tpe.extension.convertSpecialServicePrice

class SpecialServiceRecyclerViewAdapter(private val specialServices: List<SpecialServiceEntity.SpecialService>, private val onItemListener: OnItemListener) : RecyclerView.Adapter<SpecialServiceRecyclerViewAdapter.ViewHolder>(){

    interface OnItemListener{
        fun onCheckItem(position:Int,isChecked:Boolean)
        fun onSelectedItemByIds(ids:List<String>)
    }

    inner class ViewHolder(val binding: ItemSpecialServiceBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpecialServiceBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = specialServices[position]
        val binding = viewHolder.binding
        // Cleared first so setting isChecked on this recycled view does not fire the listener
        // bound for a previous item.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
        viewHolder.binding.checkBox.isChecked = item.isSelected
        viewHolder.binding.checkBox.setOnCheckedChangeListener{_,isChecked->
            item.isSelected = isChecked
            onItemListener.onCheckItem(position,isChecked)
            // Ids keep list order: with A and C of A, B, C selected, the callback gets [A.id,
            // C.id].
            onItemListener.onSelectedItemByIds(specialServices.filter {
                it.isSelected
            }.map {
                it.id
            })
        }

        binding.textViewName.text = item.name
        binding.textViewDescription.text = item.description
        binding.textViewPrice.text = binding.root.context.convertSpecialServicePrice(
            item.price.currency,
            item.price.value
        )


        viewHolder.itemView.setOnClickListener {
            // Flips the checkbox rather than the flag, so a row click runs the same listener path
            // as a direct check.
            viewHolder.binding.checkBox.isChecked = !item.isSelected
        }


    }

    override fun getItemCount(): Int {
        return specialServices.size
    }

}
