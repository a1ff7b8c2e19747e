/*
 * Shows purchase-order products as checkable rows, kept in the adapter's own list copied from the
 * constructor argument. Each bind fills the row from one product and links its checkbox to that
 * product's isSelected flag. Check and click events go to the OnItemListener with the row's
 * position. updateProducts replaces the whole list and setAllSelect sets every flag, and both then
 * redraw every row. The class is open, so a subclass can reuse these rows unchanged.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ItemShopNextBuyBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri

open class ShopNextBuyRecyclerViewAdapter(products: List<ProductOnPurchaseOrderEntity.Product>, private val onItemListener: OnItemListener) : RecyclerView.Adapter<ShopNextBuyRecyclerViewAdapter.ViewHolder>(){


    /**
     * Both callbacks get the position the row had when it was bound; onCheck runs after the
     * product's isSelected has already been updated.
     */
    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
        fun onClick(position: Int)
    }

    /**
     * The adapter owns this list, so clearing it later leaves the caller's list alone, but it
     * holds the same product objects, so selection changes are seen by the caller.
     */
    private val products: ArrayList<ProductOnPurchaseOrderEntity.Product> = arrayListOf()

    init {
        this.products.addAll(products)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemShopNextBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = products[position]
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not fire a listener that writes into a different product.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
        viewHolder.binding.checkBox.isChecked = product.isSelected
        viewHolder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            product.isSelected = isChecked
            onItemListener.onCheck(position, isChecked)
        }

        viewHolder.binding.simpleDraweeView.setImageFromUri(product.imageUrl)
        viewHolder.binding.textViewPlatform.platformTag(product.platformType)
        viewHolder.binding.textViewTitle.text = product.title
        // The price is formatted with the currency's locale; a null currencyType passes a null
        // locale to numberFormat.
        viewHolder.binding.textViewPrice.text = String.format(viewHolder.binding.root.context.getString(R.string.common_two_value), product.productCurrency, product.price.numberFormat(product.currencyType?.locale))
        // Only the last row hides its divider; with 3 products, position 2 has none.
        viewHolder.binding.viewDivider.visibility = if (position == products.lastIndex) View.GONE else View.VISIBLE
        viewHolder.binding.textViewQuantity.text = String.format(viewHolder.binding.textViewQuantity.context.getString(R.string.shop_cart_quantity), product.quantity)

        // An empty sellerId hides the label instead of showing the format string with an empty
        // value.
        if (product.sellerId.isNotEmpty()) {
            viewHolder.binding.textViewSellerId.visibility = View.VISIBLE
            viewHolder.binding.textViewSellerId.text = String.format(viewHolder.binding.textViewSellerId.context.getString(R.string.shop_cart_seller_id), product.sellerId)
        } else {
            viewHolder.binding.textViewSellerId.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return products.count()
    }

    fun updateProducts(products: List<ProductOnPurchaseOrderEntity.Product>) {
        val list = this.products
        list.clear()
        list.addAll(products)
        // The whole list is swapped with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Because listeners are detached while rows rebind, these flag changes do not call onCheck.
     */
    fun setAllSelect(isSelect: Boolean) {
        products.forEach {
            it.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemShopNextBuyBinding) : RecyclerView.ViewHolder(binding.root)

}
