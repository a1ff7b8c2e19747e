/*
 * Lists the given country types, with each row showing the country's string resource. A tapped
 * row's position and country type are forwarded to an optional listener, and when no listener is
 * given, taps do nothing.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.databinding.ItemShippingCalculatorCountryBinding
import com.pelredor.tpe.enumeration.CountryType

class ShippingCalculatorCountryRecyclerViewAdapter(
    private val countryTypeList: List<CountryType>,
    private val onItemClickListener: OnItemClickListener? = null
) : RecyclerView.Adapter<ShippingCalculatorCountryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShippingCalculatorCountryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val countryType = countryTypeList[position]

        viewHolder.binding.run {
            // The label is resolved through the row's own context, so it follows the current
            // resources each time the row is bound.
            textViewName.text = root.context.getString(countryType.stringResource)
        }
        // The listener is set on every bind so that a reused holder reports the position and
        // country it shows now, not the ones it was bound to before.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position, countryType)
        }
    }

    override fun getItemCount(): Int = countryTypeList.size

    inner class ViewHolder(val binding: ItemShippingCalculatorCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, countryType: CountryType)
    }
}
