/*
 * Shows one line per shipping-fee entry, each built by filling the
 * shipping_fee_instruction_item_reference_price string with the entry's title and price.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.databinding.ItemPublicVersionReferencePriceBinding

class PublicVersionReferencePriceRecyclerViewAdapter(private val shipFeeDataList: List<EntityShopItemDetail.ShipFeeData>) :
    RecyclerView.Adapter<PublicVersionReferencePriceRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemPublicVersionReferencePriceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPublicVersionReferencePriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val shipFeeData = shipFeeDataList[position]
        viewHolder.binding.apply {
            // The format arguments are the title and then the price, so the placeholders in the
            // resource receive them in that order. The string is read through the row's own
            // context.
            textViewShipFee.text= String.format(root.context.getString(R.string.shipping_fee_instruction_item_reference_price),shipFeeData.title,shipFeeData.price)
        }
    }

    override fun getItemCount(): Int {
        return shipFeeDataList.size
    }
}
