/*
 * Shows the products of one purchase order as rows, each with an image, a name, the audit price in
 * the product's currency, the audit quantity and a divider. The order adapter creates one of these
 * for each order's nested list. A row click reaches OnItemListener with the row index, and the
 * order adapter pairs that index with its own order position.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.databinding.ItemPurchasingAgentOrderCellBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri

class PurchasingAgentOrderCellRecyclerViewAdapter(private val products: List<PurchaseOrdersEntity.Product>,private val onItemListener: OnItemListener) : RecyclerView.Adapter<PurchasingAgentOrderCellRecyclerViewAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPurchasingAgentOrderCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchasingAgentOrderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = products[position]
        val binding = viewHolder.binding
        binding.simpleDraweeView.setImageFromUri(product.imageUrl)
        binding.textViewTitle.text = product.name
        // The price text fills two placeholders: the currency first, then auditPrice run through
        // numberFormat with the currencyType locale, or with null when currencyType is null.
        binding.textViewPrice.text = String.format(binding.root.context.getString(R.string.common_two_value) ,product.currency,  product.auditPrice.numberFormat(product.currencyType?.let { it.locale } ) )
        binding.textViewQuantity.text = String.format(binding.root.context.getString(R.string.shop_cart_quantity) ,product.auditQuantity)
        // The last cell has no divider below it
        binding.viewDivider.isGone = position == products.lastIndex
        viewHolder.itemView.isEnabled = true
        // The listener gets the position captured at bind time. No method here changes products,
        // so that index stays valid for this adapter.
        viewHolder.itemView.setOnClickListener { onItemListener.onClick(position) }
    }

    override fun getItemCount() = products.size

    interface OnItemListener {
        fun onClick(cellPosition: Int)
    }
}
